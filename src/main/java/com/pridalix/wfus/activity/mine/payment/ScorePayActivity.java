/*
 * Runs a checkout screen where the user pays a points total, either from the points balance or by
 * buying a points package through WeChat, Alipay or PayPal. onInit reads the item prices and a
 * caller code (payType) from the intent and fills the price rows and totals. It then loads the
 * balance and the usable coupons. refreshDataScore compares the balance plus the coupon reduction
 * with the total, and either switches to points mode or reloads the package list for the chosen
 * channel. Coupon choices come back as CouponEvents that update reduceScore and repeat that
 * comparison. A points payment ends in backData, which posts a PayPublishEvent for the caller and
 * closes; a package purchase ends on PaySuccessActivity.
 */
package com.pridalix.wfus.activity.mine.payment;

import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alipay.sdk.app.PayTask;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lzy.okgo.model.Response;
import com.paypal.android.sdk.payments.PaymentConfirmation;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.pridalix.wfus.R;
import com.pridalix.wfus.activity.common.PaySuccessActivity;
import com.pridalix.wfus.activity.coupon.SelectCouponActivity;
import com.pridalix.wfus.activity.mine.LoginActivity;
import com.pridalix.wfus.adapter.ScoreRechargeAdapter;
import com.pridalix.wfus.app.AppGlobal;
import com.pridalix.wfus.base.BaseActivity;
import com.pridalix.wfus.been.PayBean;
import com.pridalix.wfus.been.PayResult;
import com.pridalix.wfus.been.ScorePay;
import com.pridalix.wfus.been.UseCouponBean;
import com.pridalix.wfus.been.databeen.MyScoreData;
import com.pridalix.wfus.constant.ApiConstant;
import com.pridalix.wfus.event.CouponEvent;
import com.pridalix.wfus.event.MyFragmentEvent;
import com.pridalix.wfus.event.PayPublishEvent;
import com.pridalix.wfus.http.OkUtil;
import com.pridalix.wfus.http.ResponseBean;
import com.pridalix.wfus.http.callbck.JsonCallback;
import com.pridalix.wfus.http.callbck.JsonResultCallback;
import com.pridalix.wfus.utils.CommonObserver;
import com.pridalix.wfus.utils.GsonUtil;
import com.pridalix.wfus.utils.LogUtil;
import com.pridalix.wfus.utils.ParseUtil;
import com.pridalix.wfus.utils.PayPalUtils;
import com.pridalix.wfus.utils.StringUtil;
import com.pridalix.wfus.utils.ToastUtil;
import com.pridalix.wfus.view.CustomTitleLayout;
import com.pridalix.wfus.view.SpaceItemDecoration;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang3.StringUtils;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ScorePayActivity extends BaseActivity {

    /**
     * Fixed payType codes compared with the caller's payType. APPROVE and JOB show fixed prices of
     * 480 and 120, BROKER takes its price from dayNumInt, and in backData each of them gets a
     * PayPublishEvent that carries only the code.
     */
    public static final String PAYTYPE_APPROVE_CODE = "1000";
    public static final String PAYTYPE_BROKER_CODE = "3000";
    public static final String PAYTYPE_JOB_CODE = "2000";
    /**
     * Balance returned by queryDataScore. It stays null until that request succeeds, and
     * refreshDataScore does nothing while it is null.
     */
    private MyScoreData myScoreData;
    @BindView(R.id.rl_title)
    CustomTitleLayout rlTitle;
    @BindView(R.id.iv_empty)
    ImageView ivEmpty;
    @BindView(R.id.tv_empty_name)
    TextView tvEmptyName;
    @BindView(R.id.ll_empty)
    LinearLayout llEmpty;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.tv_weixin)
    TextView tvWeixin;
    @BindView(R.id.tv_alipay)
    TextView tvAlipay;
    @BindView(R.id.tv_palpay)
    TextView tvPalpay;
    @BindView(R.id.btn_ok)
    Button btnOk;
    @BindView(R.id.tv_score)
    TextView tvScore;
    @BindView(R.id.tv_refresh)
    TextView tvRefresh;
    @BindView(R.id.tv_sub_refresh)
    TextView tvSubRefresh;
    @BindView(R.id.tv_refresh_score)
    TextView tvRefreshScore;
    @BindView(R.id.tv_extend_time_score)
    TextView tvExtendTimeScore;
    @BindView(R.id.tv_time_score)
    TextView tvTimeScore;
    @BindView(R.id.tv_info_score)
    TextView tvInfoScore;
    @BindView(R.id.tv_top_score)
    TextView tvTopScore;
    @BindView(R.id.ll_coupon)
    LinearLayout ll_coupon;
    @BindView(R.id.ll_auth)
    LinearLayout ll_auth;
    @BindView(R.id.ll_score_list)
    LinearLayout ll_score_list;
    @BindView(R.id.ll_score_pay)
    LinearLayout ll_score_pay;
    @BindView(R.id.tv_jifen)
    TextView tv_jifen;
    @BindView(R.id.tv_module_name)
    TextView tv_module_name;
    @BindView(R.id.tv_total_score)
    TextView tv_total_score;
    @BindView(R.id.tv_auth_score)
    TextView tv_auth_score;
    @BindView(R.id.tv_auth_title)
    TextView tv_auth_title;
    @BindView(R.id.tv_discount_score)
    TextView tv_discount_score;
    @BindView(R.id.tv_pay_score)
    TextView tvPayScore;
    @BindView(R.id.ll_xxfb)
    RelativeLayout llXxfb;
    @BindView(R.id.ll_time)
    RelativeLayout llTime;
    @BindView(R.id.ll_extend_time)
    RelativeLayout llExtendTime;
    @BindView(R.id.ll_top)
    RelativeLayout llTop;
    @BindView(R.id.ll_refresh)
    RelativeLayout llRefresh;
    @BindView(R.id.ll_modules)
    LinearLayout llModules;
    /**
     * Package list that each queryData response replaces and refreshData filters in place before
     * giving it to the adapter.
     */
    private List<ScorePay> data = new ArrayList<>();
    private ScoreRechargeAdapter adapter;
    /**
     * Payment channel: 1 Alipay, 2 WeChat (the default), 3 PayPal, 6 points balance. It is sent as
     * payType in the package query and in the Alipay order request.
     */
    private int type = 2;
    private String modulesCode;
    /**
     * Item prices read from the intent, where -1 means the extra was absent. In the module branch
     * of onInit each -1 is turned into 0 before the totals are added up.
     */
    private int dayNumInt;
    private int extendTimeScoreInt;
    private int topScoreInt;
    private int refreshScoreInt;
    private int publishScoreInt;
    /**
     * Sum of every item price except the top price, counting absent ones as 0. It is used only to
     * choose moduleDiscount.
     */
    private int sendScore;
    private boolean isFirstSend;
    private String modulesName;

    private IWXAPI api;

    private UseCouponBean useCouponBean;

    /**
     * Points removed by the selected coupon. It stays 0 until a CouponEvent sets it, and it is
     * subtracted from the total shown in tvPayScore.
     */
    private int reduceScore = 0;
    /**
     * Selected coupon id from the CouponEvent message, forwarded to the caller in backData's
     * PayPublishEvent.
     */
    private String couponId;
    PayPalUtils payPalUtils;
    /**
     * Caller-supplied code. It picks the price layout in onInit and which event backData posts.
     */
    private String payType;
    /**
     * Discount category code sent with the coupon query and returned to the caller. onInit may
     * override the intent value, and a coupon event may replace it.
     */
    private String moduleDiscount;
    private int breachScoreInt;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        setStateBgColor(R.color.white, true);
    }

    @Override
    protected void initContentView() {
        setContentView(R.layout.activity_score_pay);
    }

    /**
     * Handles the coupon row, the three channel buttons and the confirm button; the points channel
     * has no click handler here and is chosen only by refreshDataScore.
     */
    @OnClick({ R.id.tv_alipay, R.id.tv_weixin, R.id.btn_ok ,R.id.tv_palpay,R.id.ll_coupon})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_coupon:
                // If the coupon list has not loaded (for example, the request failed), a tap
                // retries the query instead of opening the picker.
                if (useCouponBean == null) {
                    couponRedeemcode();
                } else {
                    // With no usable coupons the tap is ignored.
                    if (useCouponBean.getData().getUseListNum() <= 0) {
                        return;
                    } else {
                        Bundle bundle = new Bundle();
                        bundle.putSerializable("bean", useCouponBean);
                        // Hands the picker the total before any coupon reduction, as shown in
                        // tv_total_score.
                        bundle.putString("total_score",tv_total_score.getText().toString());
                        // Item prices are added only when modulesCode is non-blank, the same
                        // condition under which couponRedeemcode queries coupons.
                        if (StringUtils.isNotBlank(modulesCode)){
                            bundle.putString("modulesCode",modulesCode);
                            bundle.putString("moduleDiscount",moduleDiscount);
                            bundle.putInt("extendTimeScoreInt",extendTimeScoreInt);
                            bundle.putInt("dayNumInt",dayNumInt);
                            bundle.putInt("publishScoreInt",publishScoreInt);
                            bundle.putInt("topScoreInt",topScoreInt);
                            bundle.putInt("refreshScoreInt",refreshScoreInt);
                        }
                        startActivity(SelectCouponActivity.class, bundle);
                    }

                }
                break;
            case R.id.tv_alipay:
                selectType(1);
                break;
            case R.id.tv_weixin:
                selectType(2);
                break;
            case R.id.tv_palpay:
                selectType(3);
                break;
            case R.id.btn_ok:
                // The button text is the mode flag. refreshDataScore sets score_pay_btn_text when
                // the balance falls short, which means buying a package. When points cover the
                // total it sets a different label, and any other text takes the points path
                // through backData.
                if (StringUtils.equals(btnOk.getText().toString(),getString(R.string.score_pay_btn_text))){
                    // The selection is -1 after every queryData reset until the user taps a
                    // package.
                    if (adapter.getSelectPosition() < 0) {
                        ToastUtil.showShort(activity, "请选择金额");
                        return;
                    }
                    pay();
                } else {
                    backData();
                }
                break;
        }
    }

    /**
     * Returns a points payment to the caller by posting a PayPublishEvent coded with payType, or
     * with pay_publish when payType matches none of the checks, then finishes. A payType
     * containing my_publish_activity is posted in the first check and also reaches the final else,
     * so that caller receives two events.
     */
    private void backData(){
        if (payType != null && payType.contains("my_publish_activity")){
            EventBus.getDefault().post(new PayPublishEvent(payType,"",moduleDiscount,couponId));
        }

        // 个人名片页面过来
        if (payType != null && payType.contains("my_personal_activity")){
            EventBus.getDefault().post(new PayPublishEvent(payType,"",moduleDiscount,couponId));
        } else if (payType != null && payType.contains("detail_activity")){
            EventBus.getDefault().post(new PayPublishEvent(payType,"",moduleDiscount,couponId));
        } else if (payType != null && payType.contains("breach_list_handle")){
            EventBus.getDefault().post(new PayPublishEvent(payType));
        } else if (payType != null && PAYTYPE_JOB_CODE.equals(payType) || PAYTYPE_APPROVE_CODE.equals(payType)|| PAYTYPE_BROKER_CODE.equals(payType)) {
            EventBus.getDefault().post(new PayPublishEvent(payType));
        } else {
            EventBus.getDefault().post(new PayPublishEvent("pay_publish","",moduleDiscount,couponId));
        }
        finish();
    }

    /**
     * Stores the channel and highlights only its button; a value outside 1, 2, 3 and 6 leaves all
     * buttons cleared.
     */
    private void selectType(int type) {
        this.type = type;
        tvWeixin.setSelected(false);
        tvAlipay.setSelected(false);
        tvPalpay.setSelected(false);
        tv_jifen.setSelected(false);
        switch (type) {
            case 2:
                tvWeixin.setSelected(true);
                break;
            case 1:
                tvAlipay.setSelected(true);
                break;
            case 3:
                tvPalpay.setSelected(true);
                break;
            case 6:
                tv_jifen.setSelected(true);
                break;
        }
        // 积分支付不需要充值列表
        if (type != 6)
        queryData();
    }

    /**
     * Fetches the user's current balance, and on success stores it and calls refreshDataScore. The
     * package list is first loaded through that call, so if this request fails no packages appear
     * until a channel is tapped.
     */
    private void queryDataScore() {
        OkUtil.getRequets(ApiConstant.MY_SCPRES_CURRENT + AppGlobal.getUser().getId(), "获取当前积分", null, new JsonCallback<ResponseBean<String>>() {
            @Override
            public void onSuccess(Response<ResponseBean<String>> response) {
                String data = response.body().data;
                myScoreData = ParseUtil.parseNet(data, new TypeToken<ResponseBean<MyScoreData>>() {
                });
                refreshDataScore();
            }

            @Override
            public void onError(Response<ResponseBean<String>> response) {
                super.onError(response);
            }
        });
    }

    /**
     * Chooses between points mode and buying a package. Example: total 300, coupon 50, balance 260
     * gives pay 250, and 300 <= 260 + 50, so points mode. With a balance of 200, 300 > 250, so
     * channel mode. A balance of 0 always gives channel mode.
     */
    private void refreshDataScore() {
        // Both network callbacks can arrive after the screen has started closing, so view updates
        // stop here.
        if (isFinishing()) {
            return;
        }
        if (myScoreData == null) return;
        // tv_total_score holds the integer total set in onInit. Text that is not an integer makes
        // parseInt throw.
        int totalScore = Integer.parseInt(tv_total_score.getText().toString());
        int presentScore = Integer.parseInt(myScoreData.getPresentScores());
        // tvPayScore shows the amount still to pay, and refreshData reads it back to size the
        // shortfall.
        tvPayScore.setText(""+(totalScore - reduceScore));
        if (presentScore != 0 && (totalScore ) <= Integer.parseInt(myScoreData.getPresentScores()) + reduceScore){
            // Choosing 6 highlights the points row and skips queryData, because no package is
            // bought in this mode.
            selectType(6);
            ll_score_list.setVisibility(View.GONE);
            tvWeixin.setVisibility(View.GONE);
            tvAlipay.setVisibility(View.GONE);
            tvPalpay.setVisibility(View.GONE);
            tv_jifen.setText(Html.fromHtml("积分支付（余额" + myScoreData.getPresentScores()+"积分）"));
            btnOk.setText("支付");
        } else {
            ll_score_list.setVisibility(View.VISIBLE);
            tvWeixin.setVisibility(View.VISIBLE);
            tvAlipay.setVisibility(View.VISIBLE);
            // Re-selecting the current channel (WeChat when coming back from points mode) reloads
            // the package list, since the shortfall may have changed with the coupon.
            selectType(type == 6 ? 2 : type);
            tv_jifen.setText(Html.fromHtml("积分支付（余额" + myScoreData.getPresentScores()+"积分，<font color=\"#EA2B24\">不足支付</font>)"));
            btnOk.setText(getString(R.string.score_pay_btn_text));
        }
    }

    private void calculationScore(){

    }

    /**
     * Posts {"payType": type} to fetch the packages for the current channel. The selection is
     * reset first, so a position from the old list cannot reach pay, which checks for a negative
     * position.
     */
    private void queryData() {
        Map<String, String> map = new HashMap<>();
        map.put("payType", "" + type);
        String json = new Gson().toJson(map);
        showDialog();
        adapter.setSelectPosition(-1);
        OkUtil.postRequest(ApiConstant.MY_SCPRES_PAY, "获取模块分类对象列表", null, json, new JsonCallback<ResponseBean<String>>() {
            @Override
            public void onSuccess(Response<ResponseBean<String>> response) {
                dismissDialog();
                String data = response.body().data;
                ScorePayActivity.this.data = ParseUtil.parseNet(data, new TypeToken<ResponseBean<List<ScorePay>>>() {
                });
                refreshData();
            }

            @Override
            public void onError(Response<ResponseBean<String>> response) {
                super.onError(response);
                dismissDialog();
            }
        });
    }

    /**
     * Keeps only the packages that cover the shortfall: the pay amount minus the number shown in
     * tvScore. Example: pay 500 and tvScore 100 give a shortfall of 400, so a 300 package is
     * removed while 400 and 500 stay.
     */
    private void refreshData() {
        if (isFinishing()) {
            return;
        }

        // Walking from the end means that removing index i does not shift items the loop has not
        // visited yet.
        for (int i = data.size() - 1; i > -1; i--) {
            if ((Integer.parseInt(tvPayScore.getText().toString()) - Integer.parseInt(tvScore.getText().toString())) > Integer.parseInt(data.get(i).getScoresRecharge())) {
                data.remove(i);
            }
        }
        adapter.setDataList(data);
        initEmpty();
    }

    /**
     * Swaps the grid for the empty view when the filtered list is null or empty.
     */
    private void initEmpty() {
        if (data == null || data.size() == 0) {
            llEmpty.setVisibility(View.VISIBLE);
            tvEmptyName.setText("");
            recyclerView.setVisibility(View.GONE);
        } else {
            llEmpty.setVisibility(View.GONE);
            recyclerView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Sends the selected package id to the order request for the current channel. Type 6 does
     * nothing here because a points payment goes through backData.
     */
    private void pay() {
        switch (type) {
            case 2://微信
                if(adapter.getSelectPosition()<0) return;
                getOrderNumberWeixin(adapter.getItem(adapter.getSelectPosition()).getId());
                break;
            case 1://支付宝
                if(adapter.getSelectPosition()<0) return;
                getZfbRecharge(adapter.getItem(adapter.getSelectPosition()).getId());
                break;
            case 3://PayPal
                if(adapter.getSelectPosition()<0) return;
                getOrderNumberPaypal(adapter.getItem(adapter.getSelectPosition()).getId());
                break;
        }
    }

    /**
     * Posts an empty JSON object to the WeChat order endpoint, with the package id appended to the
     * URL. The parsed PayBean goes to weixin, and the result comes back later as a
     * MyFragmentEvent.
     */
    private void getOrderNumberWeixin(String scoresRechId) {
        Map<String, String> map = new HashMap<>();
        String json = new Gson().toJson(map);
        showDialog();
        OkUtil.postRequest(ApiConstant.PAY_WEIXIN + scoresRechId, "微信获取订单号", null, json, new JsonCallback<ResponseBean<String>>() {
            @Override
            public void onSuccess(Response<ResponseBean<String>> response) {
                dismissDialog();
                String data = response.body().data;
                PayBean payBean = ParseUtil.parseNet(data, new TypeToken<ResponseBean<PayBean>>() {
                });
                weixin(payBean);
            }

            @Override
            public void onError(Response<ResponseBean<String>> response) {
                super.onError(response);
                dismissDialog();
            }
        });
    }

    /**
     * Same order request as for WeChat, but against the PayPal endpoint, with the PayBean handed
     * to paypal.
     */
    private void getOrderNumberPaypal(String scoresRechId) {
        Map<String, String> map = new HashMap<>();
        String json = new Gson().toJson(map);
        showDialog();
        OkUtil.postRequest(ApiConstant.PAY_PAYPAL + scoresRechId, "Paypal获取订单号", null, json, new JsonCallback<ResponseBean<String>>() {
            @Override
            public void onSuccess(Response<ResponseBean<String>> response) {
                dismissDialog();
                String data = response.body().data;
                PayBean payBean = ParseUtil.parseNet(data, new TypeToken<ResponseBean<PayBean>>() {
                });
                paypal(payBean);
            }

            @Override
            public void onError(Response<ResponseBean<String>> response) {
                super.onError(response);
                dismissDialog();
            }
        });
    }

    /**
     * Requests an Alipay order string for the package, sending payType both as parameters and as
     * the JSON body. The payment starts only if the returned string is non-empty.
     */
    private void getZfbRecharge(String id) {
        String url = ApiConstant.PAY_ALIPAYS + id;
        Map<String, String> map = new HashMap<>();
        map.put("payType", "" + type);
        String json = new Gson().toJson(map);
        showDialog();
        OkUtil.postRequest(url, "支付宝支付", map, json, new JsonCallback<ResponseBean<String>>() {
            @Override
            public void onSuccess(Response<ResponseBean<String>> response) {
                dismissDialog();
                String data = response.body().data;
                String obj = ParseUtil.parseNet(data, new TypeToken<ResponseBean<String>>() {
                });
                if (!StringUtil.isEmpty(obj)) {
                    PayBean payBean = new PayBean();
                    payBean.setObj(obj);
                    aliPay(payBean);
                }
            }

            @Override
            public void onError(Response<ResponseBean<String>> response) {
                super.onError(response);
                dismissDialog();
            }
        });
    }

    /**
     * PayTask.payV2 blocks until the user finishes, so it runs on a new thread and the result is
     * observed on the main thread. Status 9000 opens the success page. Any other status shows a
     * failure toast and keeps the screen, while an exception shows the toast and closes it.
     */
    private void aliPay(PayBean payBean) {
        Observable.just(payBean.getObj()).subscribeOn(Schedulers.newThread())
                .map(new Function<String, Map<String, String>>() {
                    @Override
                    public Map<String, String> apply(String orderInfo) throws Exception {
                        PayTask alipay = new PayTask(activity);
                        Map<String, String> result = alipay.payV2(payBean.getObj(), true);
                        return result;
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new CommonObserver<Map<String, String>>() {
                    @Override
                    public void onNext(Map<String, String> map) {
                        PayResult payResult = new PayResult(map);
                        String resultStatus = payResult.getResultStatus();  //返回码
                        if (TextUtils.equals(resultStatus, "9000")) {
                            ToastUtil.showShort(activity, "支付成功");
                            senMsm();
                        } else {
                            ToastUtil.showShort(activity, "支付失败");
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        ToastUtil.showShort(activity, "支付失败");
                        finish();
                    }
                });
    }

    /**
     * Builds the WeChat PayReq from the server's signed fields, with the fixed package value used
     * for app payments. It relies on api, so it works only after onInit has created and registered
     * it.
     */
    private void weixin(PayBean payBean) {
        if (payBean == null) return;
        PayReq req = new PayReq();
        req.appId = payBean.getAppid();
        req.partnerId = payBean.getPartnerid();
        req.prepayId = payBean.getPrepayid();
        req.nonceStr = payBean.getNoncestr();
        req.timeStamp = payBean.getTimestamp();
        req.packageValue = "Sign=WXPay";
        req.sign = payBean.getSign();
        api.sendReq(req);
    }

    /**
     * Starts PayPal only when the order has a trade number. totalAmount must be a decimal string,
     * because BigDecimal's constructor throws on anything else.
     */
    private void paypal(PayBean payBean) {
        if (payBean == null || StringUtil.isEmpty(payBean.getOutTradeNo())) {
            return;
        }
        BigDecimal price = new BigDecimal(payBean.getTotalAmount());
        payPalUtils.startPay(price, payBean.getCurrency(), payBean.getGoodsName(), payBean.getOutTradeNo());
    }

    /**
     * Reports the confirmed paymentId to the server with a GET request. The caller does not wait
     * for it and opens the success page right away.
     */
    private void callBackPaypal(String paymentId) {
        Map<String, String> map = new HashMap<>();
        map.put("paymentId", paymentId);
        OkUtil.getRequets(ApiConstant.PAY_PAYPAL_CALLBACK, "Paypal的订单号回调", map, new JsonCallback<ResponseBean<String>>() {
            @Override
            public void onSuccess(Response<ResponseBean<String>> response) {
                dismissDialog();
                String data = response.body().data;
                ParseUtil.parseNet2(data, new TypeToken<ResponseBean<Object>>() {
                });
            }

            @Override
            public void onError(Response<ResponseBean<String>> response) {
                super.onError(response);
                dismissDialog();
            }
        });
    }

    /**
     * Opens PaySuccessActivity with the approve origin, without closing this screen. It is reached
     * from Alipay status 9000, a PayPal confirmation and the WeChat success event.
     */
    public void senMsm() {
        LogUtil.i("支付-->senMsm");
        Bundle bundle = new Bundle();
        bundle.putString("from", PaySuccessActivity.FROM_APPROVE);
        bundle.putString("title", "支付成功");
        bundle.putString("content", "感谢您对168的支持\n祝您生意兴隆");
        startActivity(PaySuccessActivity.class, bundle);
    }

    private void initTitleView() {
        rlTitle.setVisibility(View.VISIBLE);
        rlTitle.setTitle("收银台", R.color.black_txt);
        rlTitle.setIvLeft(R.drawable.ac_back_black, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        rlTitle.setBackgroundResource(R.color.white);
    }

    /**
     * Three-column package grid. Tapping a cell stores its position, which pay reads, and resets
     * the list so the adapter redraws the selection.
     */
    private void initRecyclerView() {
        recyclerView.setLayoutManager(new GridLayoutManager(this, 3));
        recyclerView.setNestedScrollingEnabled(false);
        // The adapter must exist before queryData runs, because queryData calls setSelectPosition
        // on it. onInit therefore builds the grid before it requests the balance.
        adapter = new ScoreRechargeAdapter(R.layout.item_score_recharge, data);
        recyclerView.addItemDecoration(new SpaceItemDecoration(10, 15));
        recyclerView.setAdapter(adapter);
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                ScorePayActivity.this.adapter.setSelectPosition(position);
                ScorePayActivity.this.adapter.setDataList(data);
            }
        });
    }

    /**
     * Sets up in a fixed order: login check, EventBus registration, intent prices, price layout,
     * views, balance and coupon requests, then the WeChat and PayPal clients.
     */
    @Override
    protected void onInit() {
        // A logged-out user is redirected before EventBus registration and before payPalUtils is
        // created.
        if (!AppGlobal.isLogin()) {
            startActivity(LoginActivity.class);
            finish();
            return;
        }

        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        publishScoreInt = getIntent().getIntExtra("publishScoreInt", -1);
        modulesCode = getIntent().getStringExtra("modulesCode");
        payType = getIntent().getStringExtra("payType");
        isFirstSend = getIntent().getBooleanExtra("isFirstSend", false);
        topScoreInt = getIntent().getIntExtra("topScoreInt", -1);

        dayNumInt = getIntent().getIntExtra("dayNumInt", -1);

        extendTimeScoreInt = getIntent().getIntExtra("extendTimeScoreInt", -1);

        refreshScoreInt = getIntent().getIntExtra("refreshScoreInt", -1);

        moduleDiscount = getIntent().getStringExtra("moduleDiscount");

        // Absent prices count as 0. Example: publish 100, days -1, extend 20, refresh -1 gives
        // sendScore 120.
        sendScore = (publishScoreInt == -1 ? 0 : publishScoreInt) + (dayNumInt == -1 ? 0 : dayNumInt)
                + (extendTimeScoreInt == -1 ? 0 : extendTimeScoreInt) + (refreshScoreInt == -1 ? 0 : refreshScoreInt);

        // Example: top 50 with sendScore 120 gives "3", top 50 alone gives "2", and only other
        // items gives "1". With neither, the value from the intent is kept.
        if (topScoreInt > 0 && sendScore > 0) {
            moduleDiscount = "3";
        } else if (topScoreInt > 0 && sendScore <= 0) {
            //只置顶
            moduleDiscount = "2";
        } else if (topScoreInt <= 0 && sendScore > 0) {
            //除置顶外任一个
            moduleDiscount = "1";
        }

        breachScoreInt = getIntent().getIntExtra("breachScoreInt",-1);
        // Certification-type payTypes show a single price row whose value fills the pay, total and
        // item fields alike.
        if (payType != null && payType.equals(PAYTYPE_APPROVE_CODE)) {
            ll_auth.setVisibility(View.VISIBLE);
            tv_auth_title.setText("餐馆认证");
            tv_module_name.setText("餐馆认证");
            tvPayScore.setText("480");
            tv_total_score.setText("480");
            tv_auth_score.setText("480");
        } else if (payType != null && payType.equals(PAYTYPE_BROKER_CODE)) {
            // 判断是否认证经纪人
            ll_auth.setVisibility(View.VISIBLE);
            tv_auth_title.setText("经纪人认证");
            tv_module_name.setText("经纪人认证");
            // The broker price comes from the dayNumInt extra, so it shows -1 when that extra is
            // absent.
            tvPayScore.setText(dayNumInt+"");
            tv_total_score.setText(dayNumInt+"");
            tv_auth_score.setText(dayNumInt+"");
        } else if (payType != null && payType.equals(PAYTYPE_JOB_CODE)){
            ll_auth.setVisibility(View.VISIBLE);
            tv_auth_title.setText("诚信求职计划");
            tv_module_name.setText("诚信求职计划");
            tvPayScore.setText("120");
            tv_total_score.setText("120");
            tv_auth_score.setText("120");
        } else if (payType != null && payType.equals("breach_list_handle")){
            ll_auth.setVisibility(View.VISIBLE);
            tv_auth_title.setText("违约处理");
            tv_module_name.setText("违约处理");
            tvPayScore.setText(breachScoreInt+"");
            tv_total_score.setText(breachScoreInt+"");
            tv_auth_score.setText(breachScoreInt+"");

        }else {

            // Only the module branch shows the coupon row and the item breakdown.
            ll_coupon.setVisibility(View.VISIBLE);
            llModules.setVisibility(View.VISIBLE);

            modulesName = getIntent().getStringExtra("modulesName");
            if (StringUtils.isNotBlank(modulesName)) {
                tv_module_name.setText(modulesName);
            }

            // Turning -1 into 0 keeps a missing item out of the total below. Example: top -1,
            // publish 100, days 30 totals 130, not 129.
            if (topScoreInt == -1){
                llTop.setVisibility(View.GONE);
                topScoreInt = 0;
            } else if (topScoreInt == 0) {
                llTop.setVisibility(View.GONE);
            } else {
                llTop.setVisibility(View.VISIBLE);
                tvTopScore.setText(topScoreInt+"");
            }

            if (publishScoreInt == -1){
                llXxfb.setVisibility(View.GONE);
                publishScoreInt = 0;
            } else if (publishScoreInt == 0) {
                llXxfb.setVisibility(View.GONE);
            } else {
                llXxfb.setVisibility(View.VISIBLE);
                tvInfoScore.setText(publishScoreInt+"");
            }

            if (dayNumInt == -1){
                llTime.setVisibility(View.GONE);
                dayNumInt = 0;
            } else if (dayNumInt == 0) {
                llTime.setVisibility(View.GONE);
            } else {
                llTime.setVisibility(View.VISIBLE);
                tvTimeScore.setText(dayNumInt+"");
            }

            if (extendTimeScoreInt == -1){
                llExtendTime.setVisibility(View.GONE);
                extendTimeScoreInt = 0;
            } else if (extendTimeScoreInt == 0) {
                llExtendTime.setVisibility(View.GONE);
            } else {
                llExtendTime.setVisibility(View.VISIBLE);
                tvExtendTimeScore.setText(extendTimeScoreInt+"");
            }

            if (refreshScoreInt == -1){
                llRefresh.setVisibility(View.GONE);
                refreshScoreInt = 0;
            } else if (refreshScoreInt == 0) {
                llRefresh.setVisibility(View.GONE);
            } else {
                llRefresh.setVisibility(View.VISIBLE);
                tvRefreshScore.setText(refreshScoreInt+"");
            }
            // Pay and total start out equal and split only once a coupon sets reduceScore.
            tvPayScore.setText((extendTimeScoreInt+dayNumInt+publishScoreInt+topScoreInt+refreshScoreInt)+"");
            tv_total_score.setText((extendTimeScoreInt+dayNumInt+publishScoreInt+topScoreInt+refreshScoreInt)+"");
        }

        initTitleView();
        initRecyclerView();
        // Both requests are asynchronous. The balance reply drives the first package load, and the
        // coupon reply fills the coupon row.
        queryDataScore();
        couponRedeemcode();
        api = WXAPIFactory.createWXAPI(this, null);
        api.registerApp("YOUR_WECHAT_APP_ID");
        // On a confirmation that carries a payment id, this reports the id to the server and opens
        // the success page; a missing id or an error message only shows a toast.
        payPalUtils = PayPalUtils.newInstance(this, "YOUR_PAYPAL_CLIENT_ID", new PayPalUtils.Back() {
            @Override
            public void onResult(PaymentConfirmation confirmation, String errorMessage) {
                if (errorMessage != null) {
                    ToastUtil.showShort(activity, "" + errorMessage);
                } else {
                    if (confirmation != null && confirmation.getProofOfPayment() != null && confirmation.getProofOfPayment().getPaymentId() != null) {
                        LogUtil.i("paypal-->jsonObject:" + confirmation.toJSONObject().toString());
                        String paymentId = confirmation.getProofOfPayment().getPaymentId();
                        LogUtil.i("paypal-->" + paymentId);
                        ToastUtil.showShort(activity, "成功：" + paymentId);
                        callBackPaypal(paymentId);
                        senMsm();
                    } else {
                        ToastUtil.showShort(activity, "失败");
                    }
                }
            }
        });
    }

    /**
     * Forwards results to PayPalUtils so that the PayPal callback set up in onInit receives them.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        payPalUtils.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * The WeChat payment result reaches this screen as a MyFragmentEvent, and only the wx_seccess
     * code opens the success page.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRefrensh(MyFragmentEvent event) {
        if ("wx_seccess".equals(event.getCode())) {
            senMsm();
        }
    }

    @Override
    protected void onDestroy() {
        // 未登录时 onInit 提前返回，payPalUtils 未创建
        if (payPalUtils != null) {
            payPalUtils.onDestroy();
        }
        super.onDestroy();
        // Unregisters only when onInit got as far as registering.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    /**
     * A pay_success event runs backData. backData's own events carry payType or pay_publish, so
     * they come back here only when payType is pay_success.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRefrensh(PayPublishEvent event) {
        if ("pay_success".equals(event.getCode())) {
            backData();
        }
    }

    /**
     * Coupon picker results. Select and unselect both store the reduction, id and category, then
     * recompute the mode; the other two codes reload the coupon list.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRefrensh(CouponEvent event) {
        if (CouponEvent.MESSAGE_CODE_SELECT_COUPON.equals(event.getCode())) {
            // getReduceScore must be an integer string, or parseInt throws.
            reduceScore = Integer.parseInt(event.getReduceScore());
            couponId = event.getMsg();
            moduleDiscount = event.getModuleDiscount();
            tv_discount_score.setText("- " + event.getReduceScore() + "积分");
            tv_discount_score.setTextColor(getColor(R.color.score_pay_coupon_text_color));
            refreshDataScore();
        } else if (CouponEvent.MESSAGE_CODE_UN_SELECT_COUPON.equals(event.getCode())) {
            reduceScore = Integer.parseInt(event.getReduceScore());
            couponId = event.getMsg();
            moduleDiscount = event.getModuleDiscount();
            // useCouponBean is non-null here, because the picker that sends this event opens only
            // after the coupon list has loaded.
            tv_discount_score.setText(useCouponBean.getData().getUseListNum()+"张可用");
            tv_discount_score.setTextColor(getColor(R.color.score_pay_coupon_text_color));
            refreshDataScore();
        } else if (CouponEvent.MESSAGE_CODE.equals(event.getCode())){
            couponRedeemcode();
        } else if (CouponEvent.MESSAGE_CODE_CLOSE_WEB_COUPON.equals(event.getCode())) {
            couponRedeemcode();
        }
    }

    /**
     * 查询当前模块可用的优惠券
     */
    private void couponRedeemcode() {
        // With no module code no request is made and useCouponBean stays null, so the coupon row
        // keeps retrying and returning here.
        if (StringUtils.isBlank(modulesCode)) {
            return;
        }
        Map<String, String> map = new HashMap<>();
        map.put("moduleDiscount", moduleDiscount);
        map.put("modulesCode", modulesCode);
        OkUtil.postRequestResult(ApiConstant.COUPON_GETUSELIST, this, map, null, ApiConstant.POST_TYPE_BODY, new JsonResultCallback() {

            @Override
            public void onSuccess(String retString) {
                LogUtil.d("OkGoUtil---------method post-------------------获取是否有可用优惠券");
                // The coupon row shows either the number of usable coupons or the none-available
                // text, each in its own color.
                useCouponBean = GsonUtil.getGsonInstance().fromJson(retString, UseCouponBean.class);
                if(useCouponBean.getData().getUseListNum() == 0){
                    tv_discount_score.setText("暂无可用优惠券");
                    tv_discount_score.setTextColor(getColor(R.color.coupon_item_btn_unselect_color));
                } else {
                    tv_discount_score.setText(useCouponBean.getData().getUseListNum()+"张可用");
                    tv_discount_score.setTextColor(getColor(R.color.score_pay_coupon_text_color));
                }

            }

            @Override
            public void onError(String errorCode, String errorMessage) {
            }

            @Override
            public void onFinish() {

            }
        });
    }
}
