/*
 * Drives the account tab: the user header, score and coupon counts, a broker company card, a
 * flipper of publish prompts and a grid of tool shortcuts, with a logged-out look when no user is
 * stored. onInit registers for EventBus, binds the views and starts the network loads.
 * Pull-to-refresh, showing the tab again, and login, logout, refresh and coupon events all lead to
 * refreshData or getMyDetails, which redraw the screen from server data. Flipper buttons on the
 * user's own posts start a top, extend or refresh flow that may pass through ScorePayActivity. The
 * chosen post and options wait in bannerBean, topId and publishDaysId until a PayPublishEvent
 * arrives and the matching request is sent.
 */
package com.pridalix.wfus.fragment;

import android.app.Activity;
import android.net.Uri;
import android.os.Bundle;
import android.text.Html;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ViewFlipper;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.telberia.library.utils.AcAppUtil;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.reflect.TypeToken;
import com.liaoinstan.springview.widget.SpringView;
import com.lxj.xpopup.XPopup;
import com.lzy.okgo.model.Response;
import com.orhanobut.hawk.Hawk;
import com.pridalix.wfus.R;
import com.pridalix.wfus.activity.Lockjob.JobBreachAdminListActivity;
import com.pridalix.wfus.activity.Lockjob.JobBreachListActivity;
import com.pridalix.wfus.activity.Lockjob.JobWantedAdminActivity;
import com.pridalix.wfus.activity.Lockjob.JobWantedListActivity;
import com.pridalix.wfus.activity.MainActivity;
import com.pridalix.wfus.activity.approve.ApproveListActivity;
import com.pridalix.wfus.activity.broker.BrokerDetailsActivity;
import com.pridalix.wfus.activity.common.ScoreRechargeActivity;
import com.pridalix.wfus.activity.coupon.CouponActivity;
import com.pridalix.wfus.activity.mine.ConnectUsActivity;
import com.pridalix.wfus.activity.mine.LoginActivity;
import com.pridalix.wfus.activity.mine.LookHistoryActivity;
import com.pridalix.wfus.activity.mine.MyCollectActivity;
import com.pridalix.wfus.activity.mine.MyPublishNewActivity;
import com.pridalix.wfus.activity.mine.ProblemTestActivity;
import com.pridalix.wfus.activity.mine.ScoreTransferActivity;
import com.pridalix.wfus.activity.mine.SettingActivity;
import com.pridalix.wfus.activity.mine.TopSuccessActivity;
import com.pridalix.wfus.activity.mine.UserInfoActivity;
import com.pridalix.wfus.activity.mine.payment.ScorePayActivity;
import com.pridalix.wfus.activity.resume.ResumeCompleteActivity;
import com.pridalix.wfus.activity.resume.ResumeStep01Activity;
import com.pridalix.wfus.activity.resume.ResumeStep02Activity;
import com.pridalix.wfus.adapter.MyUtilsAdapter;
import com.pridalix.wfus.app.AppGlobal;
import com.pridalix.wfus.base.BaseFragment;
import com.pridalix.wfus.been.Approve;
import com.pridalix.wfus.been.BaseResultJson;
import com.pridalix.wfus.been.DataBaseJson;
import com.pridalix.wfus.been.MyFrgDetailBean;
import com.pridalix.wfus.been.Publish;
import com.pridalix.wfus.been.PublishScore;
import com.pridalix.wfus.been.ResumeResultJson;
import com.pridalix.wfus.been.RongYunUserInfo;
import com.pridalix.wfus.been.ShowPrivacypolicyBean;
import com.pridalix.wfus.been.User;
import com.pridalix.wfus.been.UserWorkCodeJson;
import com.pridalix.wfus.constant.ApiConstant;
import com.pridalix.wfus.event.CouponEvent;
import com.pridalix.wfus.event.MyFragmentEvent;
import com.pridalix.wfus.event.PayPublishEvent;
import com.pridalix.wfus.http.OkUtil;
import com.pridalix.wfus.http.ResponseBean;
import com.pridalix.wfus.http.callbck.JsonCallback;
import com.pridalix.wfus.http.callbck.JsonResultCallback;
import com.pridalix.wfus.utils.GlideUtil;
import com.pridalix.wfus.utils.GsonUtil;
import com.pridalix.wfus.utils.LogUtil;
import com.pridalix.wfus.utils.ParseUtil;
import com.pridalix.wfus.utils.SPUtils;
import com.pridalix.wfus.utils.StatusBarUtil;
import com.pridalix.wfus.utils.StringUtil;
import com.pridalix.wfus.utils.ToastUtil;
import com.pridalix.wfus.utils.WfUtil;
import com.pridalix.wfus.view.RefreshHeader;
import com.pridalix.wfus.view.dialog.CustomDialog;
import com.pridalix.wfus.view.popupwindow.PraisePopup;
import com.pridalix.wfus.view.popupwindow.TopPointsCallingPopup;
import com.pridalix.wfus.view.popupwindow.TopPointsPopup;

import io.rong.imkit.userinfo.RongUserInfoManager;
import io.rong.imlib.model.UserInfo;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang3.StringUtils;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * The host activity must be a MainActivity, because the publish button on type "1" flipper pages
 * casts getActivity() to it to open the bottom dialog.
 */
public class MyFragment extends BaseFragment {

    @BindView(R.id.iv_login_head)
    ImageView ivLoginHead;
    @BindView(R.id.tv_login_name)
    TextView tvLoginName;
    @BindView(R.id.tv_login_phone)
    TextView tvLoginPhone;
    @BindView(R.id.tv_version_name)
    TextView tv_version_name;
    @BindView(R.id.ll_login)
    LinearLayout llLogin;
    @BindView(R.id.ll_header)
    LinearLayout ll_header;
    @BindView(R.id.ll_login_top_white)
    LinearLayout llLoginTopWhite;
    @BindView(R.id.m_spring)
    SpringView mSpring;

    @BindView(R.id.recycler_util)
    RecyclerView recycler_util;

    @BindView(R.id.ll_jifen)
    LinearLayout ll_jifen;
    @BindView(R.id.ll_zwsdjd)
    LinearLayout ll_zwsdjd;

    @BindView(R.id.tv_restaurant_title)
    TextView tv_restaurant_title;
    @BindView(R.id.layout_restaurant)
    LinearLayout layout_restaurant;
    @BindView(R.id.tv_my_score)
    TextView tv_my_score;

    @BindView(R.id.tv_coupon)
    TextView tv_coupon;
    @BindView(R.id.iv_isnew)
    ImageView iv_isnew;
    @BindView(R.id.ll_company)
    RelativeLayout ll_company;
    @BindView(R.id.tv_company_name)
    TextView tv_company_name;
    @BindView(R.id.tv_company_time)
    TextView tv_company_time;
    @BindView(R.id.tv_remind)
    TextView tv_remind;
    @BindView(R.id.tv_login_approve)
    TextView tvLoginApprove;
    @BindView(R.id.tv_login_collect)
    TextView tvLoginCollect;
    @BindView(R.id.tv_login_publish)
    TextView tvLoginPublish;
    @BindView(R.id.iv_zpqz)
    ImageView iv_zpqz;
    @BindView(R.id.viewFlipper)
    ViewFlipper viewFlipper;

    /**
     * Backing list for the flipper pages. getItemView rebuilds it on every call, so it never holds
     * stale entries from an earlier load, and after any call its first element is the fixed
     * publish prompt.
     */
    List<Publish> mDataBanner = new ArrayList<>();

    /**
     * The flipper entry whose button was tapped last. queryDataScore, refreshModulesInfo,
     * integralTop and refreshCallingModules all read it after a network or payment round trip, so
     * it must be set before any of them runs; each button handler and popup callback assigns it
     * first.
     */
    private Publish bannerBean;
    /**
     * Option id picked in a top popup. In the calling branch it also chooses the moduleDiscount
     * value, and it is sent later by integralTop, and by refreshCallingModules only when
     * non-blank.
     */
    private String topId;
    /**
     * Day option picked in a calling, hotel or service popup, kept as a string until
     * refreshCallingModules sends it. The plain TopPointsPopup branch leaves it unchanged.
     */
    private String publishDaysId;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Assigned before super.onCreate, so the value is already in place while the base class's
        // onCreate runs.
        isSettingState = true;
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onInit() {
        // EventBus throws if an object that is already registered registers again, so this check
        // lets onInit run more than once on the same instance without failing.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        initView();
        initSpring();
        // Must run before getCommonToolsConfig, because that request's callback calls
        // notifyDataSetChanged on the adapterUtil created here and would fail on a null adapter.
        initUtilRecycler1();
        initData();
        // Only sends a request when a user is logged in. Its result decides whether the restaurant
        // guide row is shown.
        queryDataApprove();
        mSpring.callFresh();
        getCommonToolsConfig();
        getIsShowPrivacyPolicy();
        queryData();
        setStateImg(ll_header);
        StatusBarUtil.setStatusTextColor(getActivity(), true);
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);

        // Runs only when the tab becomes visible again. It restores the status bar style and
        // reloads the details, so counts changed on other screens, such as spent score or used
        // coupons, show up here.
        if (!hidden) {
            setStateImg(null);
            StatusBarUtil.setStatusTextColor(getActivity(), true);
            getMyDetails();
        }
    }

    private void initSpring() {
        // Uses the custom header. FOLLOW mode makes the header move with the pulled content.
        mSpring.setHeader(new RefreshHeader(getActivity()));
        mSpring.setType(SpringView.Type.FOLLOW);
        mSpring.setListener(new SpringView.OnFreshListener() {
            @Override
            public void onRefresh() {
                // A pull reloads the stored user from the server. The callback then calls
                // refreshData, which redraws the header and fetches the details.
                queryData();
            }

            // Left empty because nothing on this screen is paged.
            @Override
            public void onLoadmore() {

            }
        });
    }

    /**
     * Picks the header look from the current login state, without any network call.
     */
    private void initData() {
        if (AppGlobal.isLogin()) {
            initLogin();
        } else {
            initOut();
        }
    }

    private void initView() {
        // Html.fromHtml renders the second half of the title in orange through the inline font
        // tag.
        tv_restaurant_title.setText(Html.fromHtml("餐饮<font color=\"#FF6C00\">招聘指南</font> "));
        String currentVersionName = AcAppUtil.getCurrentVersionName(getActivity());
        // Builds the footer label from the installed version name, for example "- 华人168 V2.3.0 -"
        // when the version name is 2.3.0.
        tv_version_name.setText("- 华人168 V" + currentVersionName + " -");

        // Passes the field itself, so the flipper starts with the fixed publish prompt page alone
        // (see the identity check in getItemView).
        getItemView(mDataBanner);

    }

    /**
     * Rebuilds every flipper page from scratch: it removes the old views, resets mDataBanner to
     * the prompt entry plus the given posts, then inflates layout_my_banner once per entry. Each
     * page's button is chosen by the entry's type: "1" opens the publish dialog, "2" starts a top
     * or extend purchase, and "3" starts a refresh. Pages of any other type keep the default
     * button with no listener.
     */
    private void getItemView(List<Publish> list) {
        viewFlipper.removeAllViews();
        mDataBanner.clear();
        mDataBanner.add(new Publish("0", "0", "0", "发布信息，快速为您匹配相关用户", "1", "发布您述求信息", ""));
        // When the caller passes mDataBanner itself, clear() has already emptied it. Without this
        // check addAll would copy the list into itself and the prompt entry would appear twice.
        // Passing a separate list, such as the server's publish list of three posts, gives four
        // pages: the prompt plus the three posts.
        if (list != mDataBanner) {
            mDataBanner.addAll(list);
        }
        for (int i = 0; i < mDataBanner.size(); i++) {
            View inflate = View.inflate(getActivity(), R.layout.layout_my_banner, null);
            TextView tv_time_title = inflate.findViewById(R.id.tv_time_title);
            TextView tv_time_info = inflate.findViewById(R.id.tv_time_info);
            TextView tv_refresh = inflate.findViewById(R.id.tv_refresh);
            TextView tv_title = inflate.findViewById(R.id.tv_title);
            ImageView iv_image = inflate.findViewById(R.id.iv_image);

            tv_time_title.setText(mDataBanner.get(i).getTitle());
            tv_time_info.setText(mDataBanner.get(i).getDescription());
            // A blank icon hides the image and puts the title in tv_title instead. The icon "0"
            // loads the bundled publish-hint drawable. Any other value is loaded as an image
            // address through Glide.
            if (StringUtils.isBlank(mDataBanner.get(i).getIcon())) {
                iv_image.setVisibility(View.GONE);
                tv_title.setText(mDataBanner.get(i).getTitle());
            } else {
                if (StringUtils.equals("0", mDataBanner.get(i).getIcon())) {
                    GlideUtil.showImage(R.mipmap.icon_my_fabutishi, iv_image);
                } else {
                    GlideUtil.showImage(mDataBanner.get(i).getIcon(), iv_image);
                }

            }
            // Publish prompt page: the button opens the host's bottom publish dialog.
            if (StringUtils.equals(mDataBanner.get(i).getType(), "1")) {
                tv_refresh.setText("去发布");
                tv_refresh.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        ((MainActivity) getActivity()).showBottomDialog();
                    }
                });

            } else if (StringUtils.equals(mDataBanner.get(i).getType(), "2")) {
                // Top page. The fixed texts replace the post's own title and description that were
                // set above, so every type "2" page reads the same apart from its image.
                tv_refresh.setText("快速置顶");
                tv_time_title.setText("置顶信息获取流量");
                tv_time_info.setText("获得最高曝光度，信息快速扩散");
                Publish bean = mDataBanner.get(i);
                tv_refresh.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Routes by substring of the module code. A code containing "calling"
                        // opens TopPointsCallingPopup with the flag true and passes both a top
                        // price and an extend price. One containing "hotel" or "service" opens it
                        // with false and passes the extend price alone. Every other code opens the
                        // plain TopPointsPopup.
                        if (bean.getModulesCode().contains("calling")) {
                            TopPointsCallingPopup topPointsCallingPopup = new TopPointsCallingPopup(getActivity(), true, bean.getModulesCode());
                            topPointsCallingPopup.setOnPopupItemClickListener(new TopPointsCallingPopup.OnPopupItemClickListener() {
                                @Override
                                public void onItemClick(View view, String id, int scoreInt, String publishDaysId, int scoresInt) {

                                    // The choice is stored in fields instead of being sent now,
                                    // because the server request is made only after
                                    // ScorePayActivity reports back through PayPublishEvent, when
                                    // these locals are gone.
                                    topId = id;
                                    MyFragment.this.publishDaysId = publishDaysId + "";
                                    bannerBean = bean;
                                    Bundle bundle = new Bundle();
                                    bundle.putInt("topScoreInt", scoreInt);
                                    bundle.putInt("extendTimeScoreInt", scoresInt);
                                    bundle.putString("payType", "my_personal_activity_calling_extend_time");
                                    bundle.putString("modulesCode", bannerBean.getModulesCode());//模块Code
                                    // The discount tag depends on whether a top option was picked:
                                    // a non-blank id such as "12" sends "3", while a blank id
                                    // sends "1".
                                    if (StringUtils.isNotBlank(topId)) {
                                        bundle.putString("moduleDiscount", "3");//折扣倍数
                                    } else {
                                        bundle.putString("moduleDiscount", "1");//折扣倍数
                                    }

                                    bundle.putString("modulesName", bannerBean.getModulesName());
                                    startActivity(ScorePayActivity.class, bundle);
                                }
                            });

                            new XPopup.Builder(getActivity())
                                    .autoOpenSoftInput(false)
                                    .autoFocusEditText(true)
                                    .enableDrag(false)
                                    .asCustom(topPointsCallingPopup)
                                    .show();
                        } else if (bean.getModulesCode().contains("hotel") || bean.getModulesCode().contains("service")) {
                            // Same extend flow as the calling branch, but without a top price and
                            // always with discount "1".
                            TopPointsCallingPopup topPointsCallingPopup = new TopPointsCallingPopup(getActivity(), false, bean.getModulesCode());
                            topPointsCallingPopup.setOnPopupItemClickListener(new TopPointsCallingPopup.OnPopupItemClickListener() {
                                @Override
                                public void onItemClick(View view, String id, int scoreInt, String publishDaysId, int scoresInt) {

                                    topId = id;
                                    MyFragment.this.publishDaysId = publishDaysId + "";
                                    bannerBean = bean;
                                    Bundle bundle = new Bundle();
                                    bundle.putInt("extendTimeScoreInt", scoresInt);
                                    bundle.putString("payType", "my_personal_activity_calling_extend_time");
                                    bundle.putString("modulesCode", bannerBean.getModulesCode());//模块Code
                                    bundle.putString("moduleDiscount", "1");//折扣
                                    bundle.putString("modulesName", bannerBean.getModulesName());
                                    startActivity(ScorePayActivity.class, bundle);
                                }
                            });

                            new XPopup.Builder(getActivity())
                                    .autoOpenSoftInput(false)
                                    .autoFocusEditText(true)
                                    .enableDrag(false)
                                    .asCustom(topPointsCallingPopup)
                                    .show();
                        } else {
                            // Plain top purchase with no extend days. Its payType leads back to
                            // integralTop, not refreshCallingModules.
                            TopPointsPopup popup = new TopPointsPopup(getActivity(), bean.getModulesCode());
                            popup.setOnPopupItemClickListener(new TopPointsPopup.OnPopupItemClickListener() {
                                @Override
                                public void onItemClick(View view, String id, int scoreInt) {

                                    topId = id;
                                    bannerBean = bean;
                                    Bundle bundle = new Bundle();
                                    bundle.putInt("topScoreInt", scoreInt);
                                    // The payType strings used on these pages are the same codes
                                    // that onRefrensh(PayPublishEvent) checks to decide which
                                    // request to send once payment returns.
                                    bundle.putString("payType", "my_personal_activity_top");
                                    bundle.putString("modulesCode", bannerBean.getModulesCode());//模块Code
                                    bundle.putString("moduleDiscount", "2");//折扣
                                    bundle.putString("modulesName", bannerBean.getModulesName());
                                    startActivity(ScorePayActivity.class, bundle);

                                }
                            });
                            new XPopup.Builder(getActivity())
                                    .autoOpenSoftInput(false)
                                    .autoFocusEditText(true)
                                    .enableDrag(false)
                                    .asCustom(popup)
                                    .show();
                        }
                    }
                });
            } else if (StringUtils.equals(mDataBanner.get(i).getType(), "3")) {
                // Refresh page: the fixed texts again replace the post's own texts.
                Publish bean = mDataBanner.get(i);
                tv_refresh.setText("一键刷新");
                tv_time_title.setText("曝光度需要刷新");
                tv_time_info.setText("刷新信息，更容易被搜到");
                tv_refresh.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        bannerBean = bean;
                        // Some modules need a breach check before a refresh. Recruiting
                        // ("recruit_cyzp") checks the approval record, job seeking
                        // ("candidate_cyqz") checks the work-binding status, and any other module
                        // goes straight to the free-count check.
                        if (bannerBean.getModualsId().equals("recruit_cyzp")) {
                            queryApproveStatus();
                        } else if (bannerBean.getModualsId().equals("candidate_cyqz")) {
                            getWorkStatus();
                        } else {

                            queryDataScore();
                        }
                    }
                });

            }
            viewFlipper.addView(inflate);
        }
    }

    /**
     * Loads the user's approval record. Status "2" blocks the refresh with a dialog that links to
     * the breach records, and any other outcome continues to queryDataScore. The loading dialog
     * shown here is closed in both the success and the error callbacks.
     */
    private void queryApproveStatus() {
        showDialog();
        Map<String, Object> map = new HashMap<>();
        OkUtil.getRequets(ApiConstant.APPROVE_STATE + AppGlobal.getUser().getId(), getActivity(), map, new JsonCallback<ResponseBean<String>>() {
            @Override
            public void onSuccess(Response<ResponseBean<String>> response) {
                dismissDialog();
                Approve bBean = ParseUtil.parseNet(response.body().data, new TypeToken<ResponseBean<Approve>>() {
                });
                // The response may arrive after the user has left. This guard stops a dialog from
                // being built on a missing or finishing activity.
                if (getActivity() == null || getActivity().isFinishing()) {
                    return;
                }
                // Blocking needs both a present authenticationInfo and status "2". A null record,
                // a null info object or any other status all fall through to the free-count check.
                if (bBean != null && bBean.getAuthenticationInfo() != null) {
                    if ("2".equals(bBean.getAuthenticationStatus())) {
                        final CustomDialog cd = new CustomDialog(getActivity(), 0);
                        cd.setOnOkListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                cd.dismiss();

                                startActivity(JobBreachAdminListActivity.class, null);
                            }
                        });
                        cd.setOnCancelListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                cd.dismiss();
                            }
                        });
                        cd.setOkText("去处理");
                        cd.setCancelText("关闭");
                        cd.setTile("操作被限制，你在招聘过程中存在违约行为，请先处理违约记录");
                        cd.show();
                        return;
                    } else {
                        queryDataScore();

                    }
                } else {
                    queryDataScore();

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
     * Posts the user id to the work-binding honesty endpoint. A breach opens a dialog that links
     * to JobBreachListActivity, and a clean status continues to queryDataScore. onFinish closes
     * the loading dialog whatever the outcome.
     */
    private void getWorkStatus() {
        showDialog();
        Map<String, String> map = new HashMap<>();
        map.put("userId", AppGlobal.getUser().getId());
        OkUtil.postRequestResult(ApiConstant.WORKBINDING_HONESTYSTATUS, getActivity(), map, null, ApiConstant.POST_TYPE_BODY, new JsonResultCallback() {
            @Override
            public void onSuccess(String data) {
                LogUtil.d("OkGoUtil---------method post-------------------" + "获取是否违约");

                DataBaseJson bBean = GsonUtil.getGsonInstance().fromJson(data, DataBaseJson.class);
                // The flag comes back as the string "true". Null or any other value counts as no
                // breach and lets the refresh proceed.
                if (bBean.getData() != null && bBean.getData().equals("true")) {
                    final CustomDialog cd = new CustomDialog(getActivity(), 0);
                    cd.setOnOkListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            cd.dismiss();
                            startActivity(JobBreachListActivity.class, null);
                        }
                    });
                    cd.setOnCancelListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            cd.dismiss();
                        }
                    });
                    cd.setOkText("去处理");
                    cd.setCancelText("关闭");
                    cd.setTile("您在招聘求职中违约，请先处理违约信息");
                    cd.show();
                } else {
                    queryDataScore();
                }
            }

            @Override
            public void onError(String code, String msg) {

            }

            @Override
            public void onFinish() {
                dismissDialog();
            }
        });
    }

    /**
     * Asks the server how many free refreshes remain for the chosen module. With none left it
     * hands off to ScorePayActivity with the score price. Otherwise it refreshes right away
     * without a coupon.
     */
    private void queryDataScore() {
        showDialog();
        Map<String, Object> map = new HashMap<>();
        map.put("modulesCode", bannerBean.getModulesCode());
        OkUtil.postRequest(ApiConstant.MY_SCPRES_FREE_NEW + bannerBean.getModulesCode(), "获取免费发布次数", map, new JsonCallback<ResponseBean<String>>() {
            @Override
            public void onSuccess(Response<ResponseBean<String>> response) {
                dismissDialog();
                PublishScore p = ParseUtil.parseNet(response.body().data, new TypeToken<ResponseBean<PublishScore>>() {
                });
                // An unparsable response ends the flow with no message to the user. The loading
                // dialog was already closed above.
                if (p == null) {
                    return;
                }
                // Quantity "0" means payment is required. A score of "20" becomes refreshScoreInt
                // 20, and the "my_personal_activity_refresh" payType later comes back to
                // refreshModulesInfo with the chosen coupon.
                if ("0".equals(p.getQuantity())) {
                    Bundle bundle = new Bundle();
                    bundle.putInt("refreshScoreInt", Integer.parseInt(p.getScore()));
                    bundle.putString("payType", "my_personal_activity_refresh");
                    bundle.putString("modulesCode", bannerBean.getModulesCode());//模块Code
                    bundle.putString("moduleDiscount", "1");//折扣
                    bundle.putString("modulesName", bannerBean.getModulesName());
                    startActivity(ScorePayActivity.class, bundle);
                } else {
                    // Null coupon and discount arguments make refreshModulesInfo leave out both
                    // coupon fields from the request.
                    refreshModulesInfo(null, null);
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
     * Sends the refresh for bannerBean's module and post. It is reached from the free path with
     * nulls and from the paid path with the coupon carried by PayPublishEvent. On success it shows
     * a toast and reloads the details so the flipper and counts match the server.
     */
    private void refreshModulesInfo(String couponId, String utilLevel) {
        Map<String, String> param = new HashMap<>();
        param.put("modulesCode", bannerBean.getModulesCode());
        param.put("belongId", bannerBean.getBelongId());
        // The coupon id and discount are sent together or not at all. Both depend only on whether
        // couponId is non-blank, so a discount without a coupon is never sent.
        if (StringUtils.isNotBlank(couponId)) {
            param.put("discountCouponId", couponId);
            param.put("moduleDiscount", utilLevel);
        }
        OkUtil.postRequestResult(ApiConstant.DETAIL_REFRESH, "刷新模块", param, null, ApiConstant.POST_TYPE_BODY, new JsonResultCallback() {
            @Override
            public void onSuccess(String data) {
                LogUtil.d("OkGoUtil---------method post-------------------" + "刷新模块");
                ToastUtil.showShort(getActivity(), "刷新成功，曝光度增加，信息排序更靠前。");
                getMyDetails();
            }

            @Override
            public void onError(String code, String msg) {

            }

            @Override
            public void onFinish() {

            }
        });
    }

    /**
     * Receives the payment result on the main thread and matches its code to the payType that
     * opened ScorePayActivity: top leads to integralTop, refresh to refreshModulesInfo, and
     * calling extend to refreshCallingModules. Other codes are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRefrensh(PayPublishEvent bean) {
        if ("my_personal_activity_top".equals(bean.getCode())) {
            // post queues the call on the view's message queue, so it runs on a later pass of the
            // UI thread instead of inside the event delivery.
            tv_company_name.post(new Runnable() {
                @Override
                public void run() {
                    integralTop(bean.getCouponId(), bean.getModuleDiscount());
                }
            });
        } else if ("my_personal_activity_refresh".equals(bean.getCode())) {
            refreshModulesInfo(bean.getCouponId(), bean.getModuleDiscount());
        } else if ("my_personal_activity_calling_extend_time".equals(bean.getCode())) {
            tv_company_name.post(new Runnable() {
                @Override
                public void run() {
                    refreshCallingModules(bean.getCouponId(), bean.getModuleDiscount());
                }
            });
        }
    }

    /**
     * Buys a top placement for bannerBean's post with the stored topId and optional coupon. On
     * success it reloads the details and opens TopSuccessActivity with the new top end time and
     * the post.
     */
    private void integralTop(String couponId, String moduleDiscount) {
        Map<String, String> param = new HashMap<>();
        param.put("belongId", bannerBean.getBelongId());
        param.put("modulesCode", bannerBean.getModulesCode());
        if (StringUtils.isNotBlank(couponId)) {
            param.put("discountCouponId", couponId);
            param.put("moduleDiscount", moduleDiscount);
        }
        // Unlike the calling path, topId is put without a blank check, so the stored value is sent
        // as it is.
        param.put("topId", topId);
        showDialog();
        OkUtil.postRequestResult(ApiConstant.DETAIL_INTEGRALTOP, "用户积分置顶", param, null, ApiConstant.POST_TYPE_BODY, new JsonResultCallback() {
            @Override
            public void onSuccess(String data) {
                LogUtil.d("OkGoUtil---------method post-------------------" + "用户积分置顶");
                getMyDetails();
                BaseResultJson associationDetailBean = GsonUtil.getGsonInstance().fromJson(data, BaseResultJson.class);
                Bundle bundle = new Bundle();
                bundle.putString("type", "top");
                // The end time shown on the success screen comes from the response's
                // topEndTimeText.
                bundle.putString("time", associationDetailBean.getData().getTopEndTimeText());
                bundle.putSerializable("bean", bannerBean);
                startActivity(TopSuccessActivity.class, bundle);
            }

            @Override
            public void onError(String code, String msg) {

            }

            @Override
            public void onFinish() {
                dismissDialog();
            }
        });
    }

    /**
     * Extends a calling, hotel or service post using the days and top options parked by the popup.
     * On success it opens TopSuccessActivity with type "calling" and the new publish end time,
     * then reloads the details.
     */
    private void refreshCallingModules(String couponId, String moduleDiscount) {
        showDialog();
        Map<String, String> param = new HashMap<>();
        param.put("modulesCode", bannerBean.getModulesCode());
        param.put("belongId", bannerBean.getBelongId());
        if (StringUtils.isNotBlank(couponId)) {
            param.put("discountCouponId", couponId);
            param.put("moduleDiscount", moduleDiscount);
        }

        // publishDaysId and topId are each added only when non-blank. A hotel or service purchase
        // can therefore go out without a topId.
        if (StringUtils.isNotBlank(publishDaysId)) {
            param.put("publishDaysId", publishDaysId);
        }
        if (StringUtils.isNotBlank(topId)) {
            param.put("topId", topId);
        }
        OkUtil.postRequestResult(ApiConstant.DETAIL_EXTENDEDPUBLISH, "电召车模块", param, null, ApiConstant.POST_TYPE_BODY, new JsonResultCallback() {
            @Override
            public void onSuccess(String data) {
                LogUtil.d("OkGoUtil---------method post-------------------" + "电召车模块");
                BaseResultJson associationDetailBean = GsonUtil.getGsonInstance().fromJson(data, BaseResultJson.class);
                Bundle bundle = new Bundle();
                bundle.putString("type", "calling");
                // This flow reads publishEndTimeText, while integralTop reads topEndTimeText from
                // the same result type.
                bundle.putString("time", associationDetailBean.getData().getPublishEndTimeText());
                bundle.putSerializable("bean", bannerBean);
                startActivity(TopSuccessActivity.class, bundle);
                getMyDetails();
            }

            @Override
            public void onError(String code, String msg) {

            }

            @Override
            public void onFinish() {
                dismissDialog();
            }
        });
    }

    /**
     * One handler for all header and menu rows. ll_zwsdm has no bound field and is wired only
     * here.
     */
    @OnClick({R.id.ll_qianbao, R.id.ll_login, R.id.tv_login_history, R.id.tv_login_publish, R.id.tv_login_collect
            , R.id.iv_login_head, R.id.ll_jifen, R.id.tv_login_approve, R.id.ll_company, R.id.iv_zpqz,
            R.id.ll_zwsdjd, R.id.ll_zwsdm, R.id.layout_restaurant})
    public void onViewClicked(View view) {
        // Every case follows the same rule: without a login it opens LoginActivity, and with one
        // it opens the row's own screen.
        switch (view.getId()) {
            case R.id.iv_zpqz:
                if (AppGlobal.isLogin()) {
                    getJsonResume();
                } else {
                    startActivity(LoginActivity.class);
                }
                break;
            case R.id.layout_restaurant:
                if (AppGlobal.isLogin()) {
                    WfUtil.toMyWeb(getActivity(), ApiConstant.WEB_CATERINGDETAILS);
                } else {
                    startActivity(LoginActivity.class);
                }

                break;
            case R.id.ll_qianbao:
                if (!AppGlobal.isLogin()) {
                    startActivity(LoginActivity.class);
                } else {
                    startActivity(CouponActivity.class);
                }
                break;
            case R.id.ll_company:
                if (!AppGlobal.isLogin()) {
                    startActivity(LoginActivity.class);
                } else {
                    Bundle bundle = new Bundle();
                    bundle.putString("brokerId", AppGlobal.getUser().getId());
                    startActivity(BrokerDetailsActivity.class, bundle);

                }
                break;
            case R.id.ll_jifen:
                if (!AppGlobal.isLogin()) {
                    startActivity(LoginActivity.class);
                } else {
                    startActivity(ScoreRechargeActivity.class);
                }
                break;

            case R.id.ll_zwsdjd:
                if (AppGlobal.isLogin()) {
                    startActivity(JobWantedListActivity.class);
                } else {
                    startActivity(LoginActivity.class);
                }
                break;
            case R.id.ll_zwsdm:
                if (AppGlobal.isLogin()) {
                    startActivity(JobWantedAdminActivity.class);
                } else {
                    startActivity(LoginActivity.class);
                }
                break;

            case R.id.ll_login:
            case R.id.iv_login_head:
                if (AppGlobal.isLogin()) {
                    startActivity(UserInfoActivity.class);
                } else {
                    startActivity(LoginActivity.class);
                }
                break;
            case R.id.tv_login_history:
                if (!AppGlobal.isLogin()) {
                    startActivity(LoginActivity.class);
                } else {
                    startActivity(LookHistoryActivity.class);
                }
                break;
            case R.id.tv_login_publish:
                if (!AppGlobal.isLogin()) {
                    startActivity(LoginActivity.class);
                } else {
                    startActivity(MyPublishNewActivity.class);
                    // Clears the stored "hint3_home" flag once the user has opened their publish
                    // list.
                    SPUtils.putBoolean(getContext(), "hint3_home", false);
                }
                break;
            case R.id.tv_login_collect:
                if (!AppGlobal.isLogin()) {
                    startActivity(LoginActivity.class);
                } else {
                    startActivity(MyCollectActivity.class);
                }
                break;
            case R.id.tv_login_approve:
                if (AppGlobal.isLogin()) {
                    startActivity(ApproveListActivity.class);
                } else {
                    startActivity(LoginActivity.class);
                }
                break;
            default:
                break;
        }
    }

    /**
     * Fills the header from the cached user. The phone number goes through hideMiddle before
     * display.
     */
    private void initLogin() {
        User user = AppGlobal.getUser();
        llLoginTopWhite.setVisibility(View.VISIBLE);
        ivLoginHead.setVisibility(View.VISIBLE);
        GlideUtil.showCommonCircleImage(user.getHead(), ivLoginHead);
        tvLoginName.setText(WfUtil.getShowName(user));
        tvLoginPhone.setText(StringUtil.hideMiddle(user.getPhone()));


        queryDataApprove();
    }

    /**
     * Resets the screen to the logged-out state: default avatar, the plain header background,
     * placeholder texts, both counts set to "0", and the restaurant guide row hidden.
     */
    private void initOut() {
        GlideUtil.showCommonCircleImage(null, ivLoginHead);
        ll_header.setBackground(getActivity().getDrawable(R.mipmap.ic_bg_my_not));
        tvLoginName.setText(getString(R.string.not_login_name));
        tvLoginPhone.setText(getString(R.string.not_login_info));
        tv_my_score.setText("0");
        tv_coupon.setText("0");
        // The list is cleared and then passed itself, so the flipper ends with the publish prompt
        // page alone.
        mDataBanner.clear();
        getItemView(mDataBanner);
        layout_restaurant.setVisibility(View.GONE);
    }

    /**
     * Redraws the header for the current login state, then reloads the details. getMyDetails
     * returns at once when nobody is logged in, so a logout makes no request.
     */
    private void refreshData() {
        if (AppGlobal.isLogin()) {
            initLogin();
        } else {
            initOut();
        }
        getMyDetails();
    }

    /**
     * Loads the user's resume and opens the step that matches its progress. An unexpected response
     * opens nothing.
     */
    private void getJsonResume() {
        showDialog();
        HashMap<String, String> map = new HashMap<>();
        OkUtil.getRequestResult(ApiConstant.RESUME_GET_INFO, getActivity(), map, new JsonResultCallback() {
            @Override
            public void onSuccess(String data) {
                LogUtil.d("OkGoUtil---------method post-------------------" + "获取简历信息");
                ResumeResultJson associationDetailBean = GsonUtil.getGsonInstance().fromJson(data, ResumeResultJson.class);
                Bundle bundle = new Bundle();
                // No resume, or a blank position, opens step one. Position "1" or "2" opens step
                // two, and "3" or "4" opens the completed view. For example "3" goes to
                // ResumeCompleteActivity, while "5" matches no branch and opens nothing.
                if (associationDetailBean.getData() == null) {
                    startActivity(ResumeStep01Activity.class, bundle);
                } else if (associationDetailBean.getData() != null) {
                    bundle.putSerializable("resume", associationDetailBean.getData());
                    if (StringUtils.isBlank(associationDetailBean.getData().getPosition())) {
                        startActivity(ResumeStep01Activity.class, bundle);

                    } else {

                        if (Integer.parseInt(associationDetailBean.getData().getPosition()) == 1 || Integer.parseInt(associationDetailBean.getData().getPosition()) == 2) {
                            startActivity(ResumeStep02Activity.class, bundle);
                        } else if (Integer.parseInt(associationDetailBean.getData().getPosition()) == 3 || Integer.parseInt(associationDetailBean.getData().getPosition()) == 4) {
                            startActivity(ResumeCompleteActivity.class, bundle);
                        }
                    }
                }
            }

            @Override
            public void onError(String code, String msg) {

            }

            @Override
            public void onFinish() {
                dismissDialog();
            }
        });
    }

    /**
     * Reloads the stored user from the server, keyed by the cached user id. Both callbacks stop
     * the refresh animation first, so the header never stays stuck in the loading state.
     */
    private void queryData() {
        User user = AppGlobal.getUser();
        // With no cached user there is nothing to fetch, so the screen switches to the logged-out
        // state and no request is sent.
        if (user == null) {
            if (mSpring != null) {
                mSpring.onFinishFreshAndLoad();
            }

            initOut();
            return;
        }

        Map<String, Object> map = new HashMap<>();
        OkUtil.getRequets(ApiConstant.USER_INFO + user.getId(), "获取用户信息", map, new JsonCallback<ResponseBean<String>>() {
            @Override
            public void onSuccess(Response<ResponseBean<String>> response) {
                if (mSpring != null) {
                    mSpring.onFinishFreshAndLoad();
                }
                User u = ParseUtil.parseNet(response.body().data, new TypeToken<ResponseBean<User>>() {
                });
                // The fresh user replaces the global copy before refreshData reads it back through
                // AppGlobal.
                AppGlobal.updateUser(u);

                refreshData();
            }

            @Override
            public void onError(Response<ResponseBean<String>> response) {
                if (mSpring != null) {
                    mSpring.onFinishFreshAndLoad();
                }
                super.onError(response);
            }
        });
    }

    /**
     * Login, logout and refresh events all redraw the screen. Only "refresh" with a logged-in user
     * also pushes the user's name and avatar to the chat user cache.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRefrensh(final MyFragmentEvent bean) {
        if ("login".equals(bean.getCode())) {
            refreshData();
        } else if ("out".equals(bean.getCode())) {
            refreshData();
        } else if ("refresh".equals(bean.getCode())) {
            refreshData();
            if (AppGlobal.isLogin()) {
                refrechUserInfo();
            }
        }
    }

    /**
     * Fetches the user's name and portrait and refreshes the RongIM user cache with them, so chat
     * screens can show the new values.
     */
    private void refrechUserInfo() {
        Map<String, String> param = new HashMap<>();
        param.put("userId", AppGlobal.getUser().getId());
        OkUtil.postRequestResult(ApiConstant.GETUSERINFO_INFO, "", param, null, ApiConstant.POST_TYPE_BODY, new JsonResultCallback() {
            @Override
            public void onSuccess(String data) {
                LogUtil.d("OkGoUtil---------method post-------------------");
                RongYunUserInfo r = GsonUtil.getGsonInstance().fromJson(data, RongYunUserInfo.class);
                // A null portrait becomes a null Uri, because Uri.parse would not accept null.
                UserInfo userInfo = new UserInfo(AppGlobal.getUser().getId(), r.getData().getUserName(), r.getData().getUserPortrait() == null ? null : Uri.parse(r.getData().getUserPortrait()));
                RongUserInfoManager.getInstance().refreshUserInfoCache(userInfo);
            }

            @Override
            public void onError(String code, String msg) {

            }

            @Override
            public void onFinish() {

            }
        });
    }

    /**
     * The most recent details payload, kept after each getMyDetails response.
     */
    private MyFrgDetailBean myFrgDetailBean;

    /**
     * Reloads the score and coupon counts, the new-coupon marker, the broker company card and the
     * flipper of the user's posts. It does nothing when nobody is logged in.
     */
    private void getMyDetails() {
        if (!AppGlobal.isLogin()) {
            return;
        }
        HashMap<String, String> map = new HashMap<>();
        OkUtil.getRequestResult(ApiConstant.USER_GETMYDETAILS, getActivity(), map, new JsonResultCallback() {
            @Override
            public void onSuccess(String data) {
                LogUtil.d("OkGoUtil---------method post-------------------");
                myFrgDetailBean = GsonUtil.getGsonInstance().fromJson(data, MyFrgDetailBean.class);
                // Numbers are joined with "" so that setText receives a String and not an int,
                // which it would treat as a resource id.
                tv_my_score.setText(myFrgDetailBean.getData().getCurrentTotalScores() + "");
                tv_coupon.setText(myFrgDetailBean.getData().getCouponInfo().getCurrentTotalCoupon() + "");
                if (myFrgDetailBean.getData().getCouponInfo().getNewCoupon()) {
                    iv_isnew.setVisibility(View.VISIBLE);
                } else {
                    iv_isnew.setVisibility(View.GONE);
                }
                // A broker authentication shows the company card with its expiry and switches to
                // the header background used with the card. Without one, the card is hidden and
                // the plain background is restored.
                if (myFrgDetailBean.getData().getBrokerAuthentication() != null) {
                    ll_company.setVisibility(View.VISIBLE);
                    ll_header.setBackground(getActivity().getDrawable(R.mipmap.ic_bg_my_header));
                    tv_company_name.setText(myFrgDetailBean.getData().getBrokerAuthentication().getCompanyChineseName());
                    tv_company_time.setText("有效期|" + myFrgDetailBean.getData().getBrokerAuthentication().getExpireTimeText());
                } else {
                    ll_company.setVisibility(View.GONE);
                    ll_header.setBackground(getActivity().getDrawable(R.mipmap.ic_bg_my_not));
                }
                // A null publish list leaves the current flipper pages in place. An empty list
                // rebuilds them to the prompt page alone.
                if (myFrgDetailBean.getData().getUserPublishList() != null) {
                    getItemView(myFrgDetailBean.getData().getUserPublishList());
                }
            }

            @Override
            public void onError(String code, String msg) {

            }

            @Override
            public void onFinish() {
            }
        });
    }

    /**
     * Created in initUtilRecycler1. Notified after getCommonToolsConfig replaces the tool list.
     */
    private MyUtilsAdapter adapterUtil;
    private UserWorkCodeJson userWorkCodeJson;

    /**
     * Replaces the tool grid with the server's list. The local diagnostic entry is put back first,
     * so it heads the grid, and the merged list is cached in Hawk for the next start.
     */
    private void getCommonToolsConfig() {

        HashMap<String, String> map = new HashMap<>();
        OkUtil.getRequestResult(ApiConstant.USER_GETCOMMONTOOLSCONFIG, getActivity(), map, new JsonResultCallback() {
            @Override
            public void onSuccess(String data) {
                LogUtil.d("OkGoUtil---------method post-------------------");
                MyFrgDetailBean myFrgDetailBean = GsonUtil.getGsonInstance().fromJson(data, MyFrgDetailBean.class);
                // A null tools list leaves the current grid, cached or default, unchanged.
                if (myFrgDetailBean.getData().getWorkInfo().getCommonTools() != null) {
                    dataUtil.clear();
                    initNetDoctor();
                    dataUtil.addAll(myFrgDetailBean.getData().getWorkInfo().getCommonTools());
                    // The cached JSON already includes the diagnostic entry. That is why
                    // initUtilRecycler1 does not add it again when it loads from the cache.
                    Hawk.put("my_utils_data", GsonUtil.getGsonInstance().toJson(dataUtil));
                    adapterUtil.notifyDataSetChanged();
                }

            }

            @Override
            public void onError(String code, String msg) {

            }

            @Override
            public void onFinish() {
            }
        });
    }

    /**
     * Asks the server whether the privacy notice should be shown. Only a true flag adds the notice
     * under the page.
     */
    private void getIsShowPrivacyPolicy() {

        HashMap<String, String> map = new HashMap<>();
        OkUtil.getRequestResult(ApiConstant.USER_GETISSHOWPRIVACYPOLICY, getActivity(), map, new JsonResultCallback() {
            @Override
            public void onSuccess(String data) {
                LogUtil.d("OkGoUtil---------method post-------------------");
                ShowPrivacypolicyBean bean = GsonUtil.getGsonInstance().fromJson(data, ShowPrivacypolicyBean.class);

                if (bean.getData().isShowPrivacyPolicy()) {
                    initRemind();
                }

            }

            @Override
            public void onError(String code, String msg) {

            }

            @Override
            public void onFinish() {
            }
        });
    }

    /**
     * Items of the tool grid, in display order. Filled from the Hawk cache or the default entry at
     * start, then replaced by getCommonToolsConfig.
     */
    List<MyFrgDetailBean.DataBean.WorkInfoBean.CommonToolsBean> dataUtil = new ArrayList<>();

    /**
     * Adds the local diagnostic tool. Its url "wf//:push=2" is the value toMyUtilsUi maps to
     * ProblemTestActivity.
     */
    private void initNetDoctor() {
        MyFrgDetailBean.DataBean.WorkInfoBean.CommonToolsBean bean = new MyFrgDetailBean.DataBean.WorkInfoBean.CommonToolsBean();
        bean.setUrl("wf//:push=2");
        bean.setIsShowCornerMark(false);
        bean.setToolsName("诊断工具");
        dataUtil.add(bean);
    }

    private void initUtilRecycler1() {
        // A cached list is used as it is, with the diagnostic entry already inside. With no cache
        // the grid starts with that single entry until the network list arrives.
        if (Hawk.contains("my_utils_data")) {
            Type type = new TypeToken<List<MyFrgDetailBean.DataBean.WorkInfoBean.CommonToolsBean>>() {
            }.getType();
            List localData = GsonUtil.getGsonInstance().fromJson(Hawk.get("my_utils_data").toString(), type);
            dataUtil.addAll(localData);
        } else {
            initNetDoctor();
        }

        // Four columns. Nested scrolling is off so the grid scrolls together with the page that
        // contains it.
        recycler_util.setLayoutManager(new GridLayoutManager(getActivity(), 4));
        recycler_util.setNestedScrollingEnabled(false);
        adapterUtil = new MyUtilsAdapter(R.layout.item_util_layout, dataUtil);
        recycler_util.setAdapter(adapterUtil);
        adapterUtil.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The position indexes dataUtil directly, which works because that list is the one
                // given to the adapter and is only changed before notifyDataSetChanged.
                toMyUtilsUi(dataUtil.get(position));
            }
        });
    }

    /**
     * Maps a tool's url to a screen by exact string match. The values "wf//:push=1" to
     * "wf//:push=7" open built-in actions, and any other url opens as a web page.
     */
    public void toMyUtilsUi(MyFrgDetailBean.DataBean.WorkInfoBean.CommonToolsBean bean) {
        String url = bean.getUrl();
        if (url.equals("wf//:push=1")) {
            WfUtil.toShareApp(getActivity(), ApiConstant.WEB_SHARE_JUMPDOWNLOAD, bean.getShareIcon(), "华人168下载", "", bean.getShareIcon());
        } else if (url.equals("wf//:push=2")) {
            startActivity(ProblemTestActivity.class);
        } else if (url.equals("wf//:push=3")) {
            startActivity(SettingActivity.class);
        } else if (url.equals("wf//:push=4")) {
            startActivity(ConnectUsActivity.class);
        } else if (url.equals("wf//:push=5")) {
            startActivity(ScoreTransferActivity.class);
        }else if (url.equals("wf//:push=6")) {
            WfUtil.toMyWeb(getActivity(), ApiConstant.WEB_HELPCENTER);
        }else if (url.equals("wf//:push=7")) {
            // The praise popup is destroyed on dismiss, so each tap builds a new one.
            XPopup.Builder builder = new XPopup.Builder(getActivity())
                    .moveUpToKeyboard(false)
                    .enableDrag(true)
                    .isDestroyOnDismiss(true);
            builder.asCustom(new PraisePopup(getActivity())).show();
        }else {
            WfUtil.toMyWeb(getActivity(), url,false,"");
        }
    }

    @Override
    protected int getContentView() {
        return R.layout.fragment_my;
    }

    /**
     * Unregisters from EventBus so events sent after this point do not reach a destroyed fragment.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }


    /**
     * Both coupon events lead to a details reload, so the coupon count and new marker stay current
     * after a coupon is received or its web page is closed.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRefrensh(CouponEvent event) {
        if (CouponEvent.MESSAGE_CODE.equals(event.getCode())) {
            getMyDetails();
        } else if (CouponEvent.MESSAGE_CODE_CLOSE_WEB_COUPON.equals(event.getCode())) {
            getMyDetails();
        }
    }
    /**
     * Factory that puts the given name into the arguments bundle under the key "name".
     */
    public static MyFragment newInstance(String name) {
        MyFragment fragment = new MyFragment();
        Bundle bundle = new Bundle();
        bundle.putString("name", name);
        fragment.setArguments(bundle);
        return fragment;
    }
    /**
     * Loads the approval record to decide whether the restaurant guide row is shown. It does
     * nothing when nobody is logged in.
     */
    private void queryDataApprove() {
        if (!AppGlobal.isLogin()) {
            return;
        }
        Map<String, Object> map = new HashMap<>();
        OkUtil.getRequets(ApiConstant.APPROVE_STATE + AppGlobal.getUser().getId(), getActivity(), map, new JsonCallback<ResponseBean<String>>() {
            @Override
            public void onSuccess(Response<ResponseBean<String>> response) {
                dismissDialog();
                Approve bBean = ParseUtil.parseNet(response.body().data, new TypeToken<ResponseBean<Approve>>() {
                });
                if (getActivity() == null || getActivity().isFinishing()) {
                    return;
                }
                // Status "1" shows the guide row and any other non-null status hides it. A null
                // record or status leaves the row as it was.
                if (bBean != null && bBean.getAuthenticationStatus() != null) {
                    if (bBean.getAuthenticationStatus().equals("1")) {
                        layout_restaurant.setVisibility(View.VISIBLE);
                    } else {
                        layout_restaurant.setVisibility(View.GONE);
                    }
                }

            }

            @Override
            public void onError(Response<ResponseBean<String>> response) {
                super.onError(response);
            }
        });
    }

    /**
     * Shows the privacy notice and makes the two bracketed titles in its first sentence clickable.
     */
    private void initRemind() {
        tv_remind.setVisibility(View.VISIBLE);
        String text = "请阅读并理解我们的《用户协议》和《用户隐私保护政策》\n" +
                "为了提供分享功能，我们的产品集成了友盟+SDK，SDK将收集您的设备标识和您需要分享的社交账户";
        tv_remind.setText(text.replace(" ", ""));


        SpannableStringBuilder builder = new SpannableStringBuilder(text);
        TextAgreementClick mClickableSpan_company = new TextAgreementClick();
        // Offsets count characters of text: 9 to 15 covers 《用户协议》, the agreement title, brackets
        // included.
        builder.setSpan(mClickableSpan_company, 9, 15, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        TextPrivacyClick mClickableSpan_link_man = new TextPrivacyClick();
        // Offsets 16 to 26 cover 《用户隐私保护政策》, the privacy policy title. The span is inclusive at
        // its start, so text typed right before it would be included.
        builder.setSpan(mClickableSpan_link_man, 16, 26, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);


        //高亮色设为透明，点击文字时不显示背景色
        tv_remind.setMovementMethod(LinkMovementMethod.getInstance());
        tv_remind.setHighlightColor(getContext().getResources().getColor(R.color.transparent));

        tv_remind.setText(builder);
    }

    /**
     * Span that opens the service agreement page. Its text is drawn in the accent color without an
     * underline.
     */
    private class TextAgreementClick extends ClickableSpan {

        @Override
        public void updateDrawState(TextPaint ds) {
            super.updateDrawState(ds);
            // Overrides the link color and underline that super.updateDrawState has just applied.
            ds.setColor(getContext().getColor(R.color.colorAccent));
            ds.setUnderlineText(false);
        }

        @Override
        public void onClick(View widget) {
            // The cast assumes the fragment's context is an Activity, which holds while the
            // fragment is attached.
            WfUtil.toWeb((Activity) getContext(), ApiConstant.WEB_SERVICE_PROTOCOL);
        }
    }

    /**
     * Span that opens the privacy page. It is styled the same as TextAgreementClick.
     */
    private class TextPrivacyClick extends ClickableSpan {
        @Override
        public void updateDrawState(TextPaint ds) {
            super.updateDrawState(ds);
            ds.setColor(getContext().getColor(R.color.colorAccent));
            ds.setUnderlineText(false);
        }
        @Override
        public void onClick(View widget) {
            // Opens the privacy page with the flag true and the title "隐私条款".
            WfUtil.toMyWeb((Activity) getContext(), ApiConstant.WEB_PRIVACY,true,"隐私条款");

        }
    }
}
