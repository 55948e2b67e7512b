/*
 * Lets a logged-in user buy points. The screen shows the current balance, a banner, and a
 * three-column grid of recharge packages for the chosen payment channel: Alipay, WeChat Pay or
 * PayPal. Choosing a channel with selectType stores it in type, clears the package selection and
 * reloads the packages from the server. The confirm button checks that a package is selected, and
 * pay() then asks the server for an order for that package and hands the order to the matching
 * payment SDK. Each success path ends in senMsm, which opens the success screen and closes this
 * one: the Alipay result, the PayPal Back callback, and the "wx_seccess" EventBus event for
 * WeChat.
 */
package com.pridalix.wfus.activity.common;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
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
import com.pridalix.wfus.activity.mine.LoginActivity;
import com.pridalix.wfus.activity.mine.MyScoreActivity;
import com.pridalix.wfus.adapter.ScoreRechargeAdapter;
import com.pridalix.wfus.app.AppGlobal;
import com.pridalix.wfus.base.BaseActivity;
import com.pridalix.wfus.been.CommonBannerJson;
import com.pridalix.wfus.been.PayBean;
import com.pridalix.wfus.been.PayResult;
import com.pridalix.wfus.been.ScorePay;
import com.pridalix.wfus.been.databeen.MyScoreData;
import com.pridalix.wfus.constant.ApiConstant;
import com.pridalix.wfus.event.MyFragmentEvent;
import com.pridalix.wfus.http.OkUtil;
import com.pridalix.wfus.http.ResponseBean;
import com.pridalix.wfus.http.callbck.JsonCallback;
import com.pridalix.wfus.http.callbck.JsonResultCallback;
import com.pridalix.wfus.utils.CommonObserver;
import com.pridalix.wfus.utils.GlideUtil;
import com.pridalix.wfus.utils.GsonUtil;
import com.pridalix.wfus.utils.LogUtil;
import com.pridalix.wfus.utils.ParseUtil;
import com.pridalix.wfus.utils.PayPalUtils;
import com.pridalix.wfus.utils.StringUtil;
import com.pridalix.wfus.utils.ToastUtil;
import com.pridalix.wfus.utils.WfUtil;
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

/**
 * 积分充值界面
 */
public class ScoreRechargeActivity extends BaseActivity {
    /**
     * These views are injected by ButterKnife.bind in onCreate and stay null until that call has
     * run.
     */
    @BindView(R.id.rl_title)
    CustomTitleLayout rlTitle;
    @BindView(R.id.tv_score)
    TextView tvScore;
    @BindView(R.id.tv_weixin)
    TextView tvWeixin;
    @BindView(R.id.tv_alipay)
    TextView tvAlipay;
    @BindView(R.id.tv_palpay)
    TextView tvPalpay;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.tv_pay_money)
    TextView tvPayMoney;
    @BindView(R.id.iv_empty)
    ImageView ivEmpty;
    @BindView(R.id.tv_empty_name)
    TextView tvEmptyName;
    @BindView(R.id.ll_empty)
    LinearLayout llEmpty;
    @BindView(R.id.image_banner)
    ImageView image_banner;

    /**
     * The adapter holds the selected package index, and -1 means nothing is selected; pay() and
     * the confirm button both read it.
     */
    private ScoreRechargeAdapter adapter;
    /**
     * queryData replaces this list on every package query. initEmpty treats a null or empty list
     * as having no packages.
     */
    private List<ScorePay> data = new ArrayList<>();
    private IWXAPI api;// 微信api
    /**
     * The default of 2 means WeChat Pay is highlighted and its packages are loaded when onInit
     * calls selectType(type).
     */
    private int type = 2;//1-支付宝支付，2-微信支付，3-Paypal支付

    /**
     * This is created in onInit and gets the activity results forwarded from onActivityResult, so
     * its Back callback can report the payment outcome.
     */
    PayPalUtils payPalUtils;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding looks views up in the layout set by initContentView, so that layout must already
        // be in place.
        ButterKnife.bind(this);
        setStateBgColor(R.color.white, true);
    }

    @Override
    protected void initContentView() {
        setContentView(R.layout.activity_score_recharge);
    }

    @Override
    protected void onInit() {
        // Without a login the screen opens the login page and closes itself. The return skips all
        // setup, so EventBus is never registered and no PayPal helper is created.
        if (!AppGlobal.isLogin()) {
            startActivity(LoginActivity.class);
            finish();
            return;
        }
        // This guard keeps the activity from registering twice, which EventBus treats as an error.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        initTitleView();
        initRecyclerView();
        //广告栏
        getBanner();
        // With the default type of 2, this highlights WeChat and also starts the first package
        // query through queryData.
        selectType(type);
        queryDataScore();
        // weixin() needs this API object before it can send a PayReq. It is created once for each
        // screen instance.
        api = WXAPIFactory.createWXAPI(this, null);
        api.registerApp("YOUR_WECHAT_APP_ID");


        // paypal 初始化
        payPalUtils = PayPalUtils.newInstance(this, "YOUR_PAYPAL_CLIENT_ID", new PayPalUtils.Back() {
            @Override
            public void onResult(PaymentConfirmation confirmation, String errorMsg) {
                // A non-null errorMsg means the payment failed, and the message is shown as it is.
                if (errorMsg != null) {
                    //失败(错误信息)
                    ToastUtil.showShort(activity, "" + errorMsg);
                } else {
                    //成功
                    if (confirmation != null && confirmation.getProofOfPayment() != null) {
                        // Success counts only when the confirmation, its proof of payment and the
                        // payment id are all present. If any of them is missing, the same failure
                        // toast is shown.
                        if (confirmation.getProofOfPayment().getPaymentId() != null) {
                            LogUtil.i("paypal-->jsonObject:" + confirmation.toJSONObject().toString());

                            //获取订单号，根据订单号在服务端做相应的逻辑处理
                            String orderId = confirmation.getProofOfPayment().getPaymentId();
                            LogUtil.i("paypal-->" + orderId);
                            ToastUtil.showShort(activity, "成功：" + orderId);

                            // The payment id is reported to the server without waiting for the
                            // reply. senMsm then opens the success screen and finishes this
                            // activity right away.
                            callBackPaypal(orderId);

                            senMsm();
                        } else {
                            ToastUtil.showShort(activity, "失败");
                        }
                    } else {
                        ToastUtil.showShort(activity, "失败");
                    }
                }
            }
        });
    }

    private void initTitleView() {
        rlTitle.setVisibility(View.VISIBLE);
        rlTitle.setTitle("积分充值", R.color.black_txt);
        // The back arrow only closes the screen and has no other cleanup.
        rlTitle.setIvLeft(R.drawable.ac_back_black, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        rlTitle.setBackgroundResource(R.color.halpha_0);
    }


    private void initRecyclerView() {
        // The packages are shown three per row, with 10 and 15 passed as the item spacing.
        recyclerView.setLayoutManager(new GridLayoutManager(this, 3));
        recyclerView.setNestedScrollingEnabled(false);
        adapter = new ScoreRechargeAdapter(R.layout.item_score_recharge, data);
        recyclerView.addItemDecoration(new SpaceItemDecoration(10, 15));
        recyclerView.setAdapter(adapter);

        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // The currency symbol comes from moneyType: "1" gives "$", and any other value
                // gives the fullwidth yen sign. For example, moneyType "1" with money "10" shows
                // "$10".
                String str;
                if ("1".equals(data.get(position).getMoneyType())) {
                    str = "$";
                } else {
                    str = "\uffe5";
                }
                tvPayMoney.setText(str + data.get(position).getMoney());
                int selectPosition = position;
                // The selection is stored on the adapter, where pay() reads it. Passing the list
                // back in rebinds the items so the chosen one is redrawn as selected.
                ScoreRechargeActivity.this.adapter.setSelectPosition(selectPosition);
                ScoreRechargeActivity.this.adapter.setDataList(data);
            }
        });
    }

    /**
     * One handler serves the score-list link, the three channel buttons and the confirm button.
     */
    @OnClick({R.id.tv_score_list, R.id.tv_weixin, R.id.tv_alipay, R.id.btn_ok, R.id.tv_palpay})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_score_list:
                startActivity(MyScoreActivity.class);
                break;
            case R.id.tv_weixin:
                selectType(2);
                break;
            case R.id.tv_alipay:
                selectType(1);
                break;
            case R.id.btn_ok:
                // queryData resets the selection to -1 on every channel switch, so the user must
                // pick a package again after changing the channel.
                if (adapter.getSelectPosition() < 0) {
                    ToastUtil.showShort(activity, "请选择金额");
                    return;
                }
                pay();
                break;
            case R.id.tv_palpay:
                selectType(3);
                break;
        }
    }

    /**
     * The banner response is kept in a field so the click listener set below reads the data from
     * the latest response.
     */
    private CommonBannerJson commonBannerJson;

    /**
     * 获取积分充值 banner
     */
    private void getBanner() {
        Map<String, String> params = new HashMap<>();
        // The banner is requested for the points-recharge page and for the current city's id.
        params.put("page", ApiConstant.COMMON_BANNER_INTEGRAL_PAY_PAGE);
        params.put("citiesId", AppGlobal.getCurrentCity().getId());

        OkUtil.postRequestResult(ApiConstant.COMMON_BANNER, this, params, null, ApiConstant.POST_TYPE_BODY, new JsonResultCallback() {
            @Override
            public void onSuccess(String response) {
                LogUtil.d("OkGoUtil---------method post-------------------获取充值banner图");
                commonBannerJson = GsonUtil.getGsonInstance().fromJson(response, CommonBannerJson.class);
                // The banner is shown only when the response has data with a non-blank image URL;
                // otherwise it is hidden.
                if (commonBannerJson.getData() != null && StringUtils.isNotBlank(commonBannerJson.getData().getUrl())) {
                    image_banner.setVisibility(View.VISIBLE);
                    GlideUtil.showUrlImage(commonBannerJson.getData().getUrl(), image_banner);
                } else {
                    image_banner.setVisibility(View.GONE);
                }

                // The listener is attached whether or not the banner is visible. A hidden banner
                // simply receives no clicks.
                image_banner.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // A blank skip URL makes the click do nothing, so only banners with a
                        // target open the in-app web page.
                        if (StringUtils.isBlank(commonBannerJson.getData().getSkipUrl())) {
                            return;
                        }
                        WfUtil.toMyWeb(getActivity(), commonBannerJson.getData().getSkipUrl(), false, "");
                    }
                });

            }

            // Banner errors are ignored, so the image keeps whatever visibility it already had.
            @Override
            public void onError(String code, String msg) {

            }

            @Override
            public void onFinish() {

            }
        });
    }


    /**
     * All three channel buttons are cleared before one is set. A type outside 1 to 3 leaves none
     * highlighted but is still stored and sent to queryData.
     */
    private void selectType(int type) {
        this.type = type;
        tvWeixin.setSelected(false);
        tvAlipay.setSelected(false);
        tvPalpay.setSelected(false);
        switch (type) {
            case 1:
                tvAlipay.setSelected(true);
                break;
            case 2:
                tvWeixin.setSelected(true);
                break;
            case 3:
                tvPalpay.setSelected(true);
                break;
        }
        // Every channel change reloads the package list, because the packages offered depend on
        // payType.
        queryData();
    }

    private void queryDataScore() {
        // The user's id is appended straight to the URL path of the current-points request.
        OkUtil.getRequets(ApiConstant.MY_SCPRES_CURRENT + AppGlobal.getUser().getId(), "获取当前积分", null, new JsonCallback<ResponseBean<String>>() {
            @Override
            public void onSuccess(Response<ResponseBean<String>> response) {
                // parseNet turns the data string into a typed object, and refreshDataScore ignores
                // a null result.
                MyScoreData data = ParseUtil.parseNet(response.body().data, new TypeToken<ResponseBean<MyScoreData>>() {
                });
                refreshDataScore(data);
            }

            @Override
            public void onError(Response<ResponseBean<String>> response) {
                super.onError(response);
            }
        });
    }

    private void refreshDataScore(MyScoreData data) {
        // Responses can arrive after the screen has started finishing, and then the views are left
        // alone.
        if (isFinishing()) {
            return;
        }
        if (data == null) {
            return;
        }
        tvScore.setText(data.getPresentScores());
    }

    private void queryData() {
        Map<String, String> params = new HashMap<>();
        // payType is the channel number as a string, for example "2" for WeChat, and it selects
        // which packages the server returns.
        params.put("payType", type + "");
        String json = new Gson().toJson(params);
        showDialog();
        // The selection is cleared before the request, so an old index cannot point into the new
        // list while it loads.
        adapter.setSelectPosition(-1);
        OkUtil.postRequest(ApiConstant.MY_SCPRES_PAY, "获取模块分类对象列表", null, json, new JsonCallback<ResponseBean<String>>() {
            @Override
            public void onSuccess(Response<ResponseBean<String>> response) {
                dismissDialog();
                String data = response.body().data;
                // The field is replaced, not filled, so the item click listener, which reads data,
                // sees the new list from then on.
                ScoreRechargeActivity.this.data = ParseUtil.parseNet(data, new TypeToken<ResponseBean<List<ScorePay>>>() {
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

    private void refreshData() {
        if (isFinishing()) {
            return;
        }
        adapter.setDataList(data);
        initEmpty();
    }

    private void initEmpty() {
        // A null or empty list shows the empty view with blank text and hides the grid; otherwise
        // the grid is shown.
        if (data == null || data.size() == 0) {
            llEmpty.setVisibility(View.VISIBLE);
            tvEmptyName.setText("");
            recyclerView.setVisibility(View.GONE);
        } else {
            llEmpty.setVisibility(View.GONE);
            recyclerView.setVisibility(View.VISIBLE);
        }
    }

    private void pay() {
        // The branch is picked by the current type, and a type outside 1 to 3 starts no payment.
        // Each branch checks the selection again before reading the item.
        switch (type) {
            case 1://支付宝支付
                if (adapter.getSelectPosition() < 0) {
                    return;
                }
                // The selected package's id is passed as rechargeId and appended to the order URL.
                getZfbRecharge(adapter.getItem(adapter.getSelectPosition()).getId());
                break;
            case 2://微信支付
                if (adapter.getSelectPosition() < 0) {
                    return;
                }
                getOrderNumberWeixin(adapter.getItem(adapter.getSelectPosition()).getId());
                break;
            case 3://Paypal支付
                if (adapter.getSelectPosition() < 0) {
                    return;
                }
                getOrderNumberPaypal(adapter.getItem(adapter.getSelectPosition()).getId());
                break;
        }
    }

    private void getOrderNumberWeixin(String rechargeId) {
        HashMap<String, String> map = new HashMap<>();
        // An empty map serializes to "{}", so the WeChat order request sends an empty JSON body.
        String json = new Gson().toJson(map);
        showDialog();
        OkUtil.postRequest(ApiConstant.PAY_WEIXIN + rechargeId, "微信获取订单号", null, json, new JsonCallback<ResponseBean<String>>() {
            @Override
            public void onSuccess(Response<ResponseBean<String>> response) {
                dismissDialog();
                PayBean payBean = ParseUtil.parseNet(response.body().data, new TypeToken<ResponseBean<PayBean>>() {
                });
                // weixin() returns early when parsing yields no PayBean.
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
     * 获取paypal的支付订单号
     */
    private void getOrderNumberPaypal(String rechargeId) {
        HashMap<String, String> map = new HashMap<>();
        String json = new Gson().toJson(map);
        showDialog();
        OkUtil.postRequest(ApiConstant.PAY_PAYPAL + rechargeId, "Paypal获取订单号", null, json, new JsonCallback<ResponseBean<String>>() {
            @Override
            public void onSuccess(Response<ResponseBean<String>> response) {
                dismissDialog();
                PayBean payBean = ParseUtil.parseNet(response.body().data, new TypeToken<ResponseBean<PayBean>>() {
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
     * 获取充值的支付宝支付字符串
     */
    private void getZfbRecharge(String rechargeId) {
        Map<String, String> params = new HashMap<>();
        // The Alipay request sends payType both as request params and in the JSON body.
        params.put("payType", type + "");
        String json = new Gson().toJson(params);
        showDialog();
        OkUtil.postRequest(ApiConstant.PAY_ALIPAYS + rechargeId, "支付宝支付", params, json, new JsonCallback<ResponseBean<String>>() {
            @Override
            public void onSuccess(Response<ResponseBean<String>> response) {
                dismissDialog();
                String data = response.body().data;
                String objStr = ParseUtil.parseNet(data, new TypeToken<ResponseBean<String>>() {
                });
                // Only a non-empty order string is wrapped in a PayBean and sent to Alipay; an
                // empty one ends the flow silently.
                if (!StringUtil.isEmpty(objStr)) {
                    PayBean bean = new PayBean();
                    bean.setObj(objStr);
                    aliPay(bean);
                }
            }

            @Override
            public void onError(Response<ResponseBean<String>> response) {
                super.onError(response);
                dismissDialog();
            }
        });
    }

    private void aliPay(PayBean payBean) {
        // payV2 blocks while the payment runs, so it executes on a new thread and its result map
        // is delivered back on the main thread.
        Observable.just(payBean.getObj())
                .subscribeOn(Schedulers.newThread())
                .map(new Function<String, Map<String, String>>() {
                    @Override
                    public Map<String, String> apply(String s) throws Exception {
                        PayTask alipay = new PayTask(activity);
                        Map<String, String> result = alipay.payV2(payBean.getObj(), true);
                        return result;
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new CommonObserver<Map<String, String>>() {
                    @Override
                    public void onError(Throwable e) {
                        ToastUtil.showShort(activity, "支付失败");
                        // An exception during the payment shows a failure toast and closes the
                        // recharge screen.
                        finish();
                    }

                    @Override
                    public void onNext(Map<String, String> result) {
                        // PayResult wraps the SDK's result map, and only its resultStatus decides
                        // success here.
                        PayResult payResult = new PayResult(result);
                        /**
                         * 对于支付结果，请商户依赖服务端的异步通知结果。同步通知结果，仅作为支付结束的通知。
                         */
                        String resultInfo = payResult.getResultStatus();
                        // 判断resultStatus 为9000则代表支付成功
                        if (TextUtils.equals(resultInfo, "9000")) {
                            ToastUtil.showShort(activity, "支付成功");
                            senMsm();
                        } else {
                            // 判断resultStatus 为非9000则代表可能支付失败
                            // “6001”代表用户中途取消
                            ToastUtil.showShort(activity, "支付失败");
                        }
                    }
                });

    }

    private void weixin(PayBean payBean) {
        if (payBean == null) {
            return;
        }
        // The request fields are copied from the server's order. packageValue is the fixed
        // "Sign=WXPay", and the signature comes from the server. sendReq only opens WeChat; this
        // screen learns of success through the "wx_seccess" event in onRefrensh.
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
     * 获取到订单号，
     * 发起支付
     */
    private void paypal(PayBean payBean) {
        // Without a server trade number no PayPal payment is started.
        if (payBean == null || StringUtil.isEmpty(payBean.getOutTradeNo())) {
            return;
        }
        // 费用，币种，商品名称，商品id
        payPalUtils.startPay(new BigDecimal(payBean.getTotalAmount()), payBean.getCurrency(), payBean.getGoodsName(), payBean.getOutTradeNo());
    }

    /**
     * 支付成功，回调服务端，告诉他支付成功
     *
     * @param orderId Paypal 返回的支付id
     */
    private void callBackPaypal(String orderId) {
        Map<String, String> params = new HashMap<>();
        // The PayPal payment id is sent to the server as the paymentId query parameter.
        params.put("paymentId", orderId);
        OkUtil.getRequets(ApiConstant.PAY_PAYPAL_CALLBACK, "Paypal的订单号回调", params, new JsonCallback<ResponseBean<String>>() {
            @Override
            public void onSuccess(Response<ResponseBean<String>> response) {
                dismissDialog();
                ParseUtil.parseNet2(response.body().data, new TypeToken<ResponseBean<Object>>() {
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
     * All three success paths end here. It opens PaySuccessActivity with a from tag, a title and a
     * message, then finishes this activity.
     */
    public void senMsm() {
        LogUtil.i("支付-->senMsm");
        Bundle bundle = new Bundle();
        bundle.putString("from", PaySuccessActivity.FROM_APPROVE);
        bundle.putString("title", "支付成功");
        bundle.putString("content", "感谢您对168的支持\n祝您生意兴隆");
        startActivity(PaySuccessActivity.class, bundle);
        // Finishing here means going back from the success screen does not return to the recharge
        // page.
        finish();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // PayPal's result comes back as an activity result, and forwarding it lets PayPalUtils
        // call the Back callback given in onInit.
        payPalUtils.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Delivery happens on the main thread, so senMsm can start an activity and finish this one.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)  //广播
    public void onRefrensh(MyFragmentEvent myFragmentEvent) {
        // Only the code "wx_seccess" is acted on; every other event code is ignored.
        if ("wx_seccess".equals(myFragmentEvent.getCode())) {
            senMsm();
        }
    }

    @Override
    protected void onDestroy() {
        // 未登录时 onInit 提前返回，payPalUtils 未初始化
        if (payPalUtils != null) {
            payPalUtils.onDestroy();
        }
        super.onDestroy();
        // The activity unregisters from EventBus so no more events reach a destroyed screen. The
        // check covers the case where onInit returned before registering.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

}
