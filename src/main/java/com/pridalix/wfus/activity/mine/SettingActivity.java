/*
 * Runs the account settings screen: menu rows for password, login phone, WeChat binding, rating,
 * notifications, cache clearing and feedback, plus a logout link shown only to a logged-in user.
 * onInit fills the rows from the cached user, and queryData then fetches the user from the server
 * to refresh the WeChat row. onResume re-reads the notification permission and the phone. WeChat
 * binding happens in two steps: wexinBind hands an authorization request to the WeChat app, and
 * bindWeiXin posts the account details once a WeiXinEvent tagged weixin_bind reaches onRefrensh
 * over EventBus. The EventBus registration made in onCreate is removed in onDestroy.
 */
package com.pridalix.wfus.activity.mine;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.telberia.library.utils.AcAppUtil;
import com.google.gson.reflect.TypeToken;
import com.lxj.xpopup.XPopup;
import com.lzy.okgo.model.Response;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.pridalix.wfus.R;
import com.pridalix.wfus.app.AppGlobal;
import com.pridalix.wfus.base.BaseActivity;
import com.pridalix.wfus.been.User;
import com.pridalix.wfus.been.WeiXinBean;
import com.pridalix.wfus.constant.ApiConstant;
import com.pridalix.wfus.event.WeiXinEvent;
import com.pridalix.wfus.http.OkUtil;
import com.pridalix.wfus.http.ResponseBean;
import com.pridalix.wfus.http.callbck.JsonCallback;
import com.pridalix.wfus.http.callbck.JsonResultCallback;
import com.pridalix.wfus.utils.AppUtil;
import com.pridalix.wfus.utils.CacheUtil;
import com.pridalix.wfus.utils.GsonUtil;
import com.pridalix.wfus.utils.LogUtil;
import com.pridalix.wfus.utils.ParseUtil;
import com.pridalix.wfus.utils.StringUtil;
import com.pridalix.wfus.utils.ToastUtil;
import com.pridalix.wfus.utils.WfUtil;
import com.pridalix.wfus.view.CustomMenuLayout;
import com.pridalix.wfus.view.CustomTitleLayout;
import com.pridalix.wfus.view.dialog.CustomDialog;
import com.pridalix.wfus.view.popupwindow.PraisePopup;

import java.util.HashMap;
import java.util.Map;

import org.apache.commons.lang3.StringUtils;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class SettingActivity extends BaseActivity {

    @BindView(R.id.rl_title)
    CustomTitleLayout rlTitle;
    @BindView(R.id.cml_change_password)
    CustomMenuLayout cmlChangePassword;
    @BindView(R.id.cml_feedback)
    CustomMenuLayout cmlFeedback;
    @BindView(R.id.cml_change_wx)
    CustomMenuLayout cml_change_wx;
    @BindView(R.id.cml_proposal)
    CustomMenuLayout cml_proposal;
    @BindView(R.id.cml_notify)
    CustomMenuLayout cml_notify;
    @BindView(R.id.cml_clear)
    CustomMenuLayout cml_clear;
    @BindView(R.id.tv_out)
    TextView tvOut;
    @BindView(R.id.cml_change_phone)
    CustomMenuLayout cmlChangePhone;
    @BindView(R.id.iv_empty_version)
    ImageView ivEmptyVersion;
    /**
     * Holds the permission state last read by setNotifyUI; it is re-read on every resume because
     * the user can change it in system settings.
     */
    private boolean isOpenNotify;
    /**
     * WeChat SDK handle created in onInit; wexinBind uses it, so onInit must run before a bind
     * tap.
     */
    private IWXAPI api;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);

        // The check keeps EventBus from rejecting a second registration of the same subscriber.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        setStateBgColor(R.color.all_bg, true);
    }

    @Override
    protected void initContentView() {
        setContentView(R.layout.activity_setting);
    }

    @Override
    protected void onInit() {
        initTitleView();
        api = WXAPIFactory.createWXAPI(this, null);

        api.registerApp("WECHAT_APP_ID_PLACEHOLDER");
        // The logout link is hidden when logged out, so the tv_out branch of onViewClicked is
        // reached only by a logged-in user.
        if (AppGlobal.isLogin()) {
            tvOut.setVisibility(View.VISIBLE);
        } else {
            tvOut.setVisibility(View.GONE);
        }
        AcAppUtil.getCurrentVersionName(activity);

        cmlChangePassword.init(0, "修改密码", "", "");
        // Defaults to an empty string so a logged-out user sees a blank value rather than null.
        String phone = "";
        if (AppGlobal.getUser() != null){
            phone =AppGlobal.getUser().getPhone();
        }
        cmlChangePhone.init(0, "登录账号", "", phone);
        // Binding status is judged by a non-blank openId on the cached user; queryData later
        // replaces this with the server's answer.
        if (AppGlobal.getUser() != null && StringUtils.isNotBlank(AppGlobal.getUser().getOpenId())) {
            cml_change_wx.init(0, "微信绑定", "", "已绑定");
        } else {
            cml_change_wx.init(0, "微信绑定", "", "未绑定");
        }

        cml_proposal.init(0, "评分建议", "", "对168APP进行评分");
        // Stays null if computing the size throws, and the clear row is then initialized with that
        // null.
        String totalCacheSize = null;
        try {
            totalCacheSize = CacheUtil.getTotalCacheSize(getActivity());
        } catch (Exception e) {
            e.printStackTrace();
        }
        cml_clear.init(0, "清除缓存", "", totalCacheSize);
        cmlFeedback.init(0, "问题反馈", "", "问题没有得到解决？");

        setNotifyUI();
        queryData();
    }

    private void setNotifyUI() {
        // When notifications are off, the row says so and shows a red dot; turning them on hides
        // the dot again.
        isOpenNotify = AppUtil.isNotificationEnabled(getActivity());
        if (isOpenNotify) {
            cml_notify.init(0, "消息通知", "", "已开启");
            cml_notify.setVisableRedCilcle(false);
        } else {
            cml_notify.init(0, "消息通知", "", "未开启");
            cml_notify.setVisableRedCilcle(true);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Repeated on resume because the notify row sends the user to system settings, and the
        // permission may have changed on return.
        setNotifyUI();
        // Re-reads the phone so that a number changed on another screen shows after returning
        // here; it is skipped while the field is still null.
        if (cmlChangePhone != null) {
            String phone = "";
            if (AppGlobal.getUser() != null){
                phone =AppGlobal.getUser().getPhone();
            }
            cmlChangePhone.init(0, "更换手机", "", phone);
        }
    }

    private void initTitleView() {
        rlTitle.setVisibility(View.VISIBLE);
        rlTitle.setTitle("设置", R.color.black_txt);
        rlTitle.setIvLeft(R.drawable.ac_back_black, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        rlTitle.setBackgroundResource(R.color.halpha_0);
    }

    /**
     * Password, phone, WeChat and feedback send a logged-out user to LoginActivity instead.
     * Clearing the cache, rating and notification settings do not check login.
     */
    @OnClick({R.id.cml_change_password, R.id.cml_change_phone, R.id.cml_change_wx, R.id.cml_notify, R.id.cml_feedback, R.id.cml_proposal, R.id.cml_clear, R.id.tv_out})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.cml_feedback:
                if (AppGlobal.isLogin()) {
                    startActivity(FeedbackActivity.class);
                } else {
                    startActivity(LoginActivity.class);
                }
                break;
            case R.id.cml_change_wx:
                if (AppGlobal.isLogin()) {
                    setWechat();
                } else {
                    startActivity(LoginActivity.class);
                }
                break;
            case R.id.cml_change_phone:
                if (AppGlobal.isLogin()) {
                    startActivity(ChangePhoneActivity.class);
                } else {
                    startActivity(LoginActivity.class);
                }
                break;
            case R.id.cml_change_password:
                if (AppGlobal.isLogin()) {
                    startActivity(ChangePasswordActivity.class);
                } else {
                    startActivity(LoginActivity.class);
                }

                break;
            case R.id.cml_clear:
                // Clearing happens only on OK in this dialog: the cache is wiped, the size row is
                // reset and a toast confirms; cancel just closes it.
                CustomDialog customDialog = new CustomDialog(activity, 0);
                customDialog.setOnOkListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        CacheUtil.clearAllCache(getActivity());
                        cml_clear.init(0, "清除缓存", "", "0K");
                        ToastUtil.showLong(getActivity(), "缓存已清除");
                        customDialog.dismiss();
                    }
                });
                customDialog.setOnCancelListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        customDialog.dismiss();
                    }
                });
                customDialog.setOkText("确定");
                customDialog.setTile("是否清除缓存");
                customDialog.show();
                break;
            case R.id.cml_proposal:
                // The popup is destroyed on dismiss, so each tap builds a new PraisePopup.
                new XPopup.Builder(getActivity())
                        .moveUpToKeyboard(false)
                        .enableDrag(true)
                        .isDestroyOnDismiss(true) //对于只使用一次的弹窗，推荐设置这个
                        .asCustom(new PraisePopup(getActivity()))
                        .show();
                break;
            case R.id.cml_notify:
                AppUtil.gotoSet(getActivity());
                break;
            case R.id.tv_out:
                // Logs the user out, then closes the settings screen.
                WfUtil.outUser(this);
                finish();
                break;
        }
    }

    private void setWechat() {
        // Reached only from the logged-in branch of onViewClicked. An existing binding (non-blank
        // openId) asks for confirmation before unbinding; otherwise WeChat authorization starts.
        if (StringUtils.isNotBlank(AppGlobal.getUser().getOpenId())) {
            CustomDialog customDialog = new CustomDialog(activity, 0);
            customDialog.setOnOkListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    relieveWeiXin();
                    customDialog.dismiss();
                }
            });
            customDialog.setOnCancelListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    customDialog.dismiss();
                }
            });
            customDialog.setOkText("解除绑定");
            customDialog.setTile("解除后无法使用该微信登录此账号，是否解除？");
            customDialog.show();
        } else {
            wexinBind();
        }


    }

    private void wexinBind() {
        LogUtil.i("weixin-->wexinLogin");
        // Without the WeChat app only a toast is shown and nothing is sent. Otherwise a SendAuth
        // request for the user-info scope goes to the app, and binding resumes only when
        // onRefrensh later receives the matching event.
        if (!api.isWXAppInstalled()) {
            ToastUtil.showShort(activity, "您的设备未安装微信客户端");
        } else {
            final SendAuth.Req req = new SendAuth.Req();
            req.scope = "snsapi_userinfo";
            req.state = "wechat_sdk_demo_test";
            api.sendReq(req);
        }
    }

    private void relieveWeiXin() {
        // Posts with no parameters. On success, queryData reloads the user so the row flips to
        // unbound; errors leave the row as it was.
        Map<String, String> postMap = new HashMap<>();
        OkUtil.postRequestResult(ApiConstant.WEIXIN_BOUND_RELIEVEWECHATACCOUNT,
                getActivity(), postMap, null, ApiConstant.POST_TYPE_BODY, new JsonResultCallback() {
                    @Override
                    public void onSuccess(String result) {
                        LogUtil.d("OkGoUtil---------method post-------------------微信解除绑定");
                        queryData();
                    }

                    @Override
                    public void onError(String result, String msg) {

                    }

                    @Override
                    public void onFinish() {

                    }
                });
    }

    /**
     * The change flag goes to the server as the text "true" or "false". The first attempt from
     * onRefrensh sends false.
     */
    private void bindWeiXin(String unionId, String openId, boolean change, String gender, String iconurl, String name) {
        Map<String, String> postMap = new HashMap<>();
        postMap.put("gender", gender);
        postMap.put("iconurl", iconurl);
        postMap.put("name", name);
        postMap.put("unionId", unionId);
        postMap.put("openId", openId);
        postMap.put("change", change + "");
        OkUtil.postRequestResult(ApiConstant.WEIXIN_BOUND_BINDINGWECHATACCOUNT, getActivity(), postMap, null, ApiConstant.POST_TYPE_BODY, new JsonResultCallback() {
            @Override
            public void onSuccess(String result) {
                LogUtil.d("OkGoUtil---------method post-------------------微信绑定");

                WeiXinBean weiXinBean = GsonUtil.getGsonInstance().fromJson(result, WeiXinBean.class);
                // A true data flag means the binding succeeded; queryData then reloads the user so
                // the row shows the bound account.
                if (weiXinBean.isData()) {
                    queryData();
                } else {
                    // The WeChat account is bound to another phone; ask before rebinding with change=true
                    CustomDialog customDialog = new CustomDialog(activity, 0);
                    customDialog.setOnOkListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            // Retries the same identity with change=true. If that also returns
                            // false, this dialog opens again.
                            bindWeiXin(unionId, openId, true, gender, iconurl, name);
                            customDialog.dismiss();
                        }
                    });
                    customDialog.setOnCancelListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            customDialog.dismiss();
                        }
                    });
                    customDialog.setOkText("确认更换");
                    customDialog.setTile("该微信账号已绑定其他手机号，请确认是否更换成绑定当前手机号？");
                    customDialog.show();
                }
            }

            @Override
            public void onError(String result, String msg) {

            }

            @Override
            public void onFinish() {

            }
        });
    }

    /**
     * Returns without a request when logged out, because the URL needs the user id; for example id
     * 42 gives USER_INFO followed by "42".
     */
    private void queryData() {
        if (!AppGlobal.isLogin()) {
            return;
        }
        User user = AppGlobal.getUser();
        HashMap<String, String> params = new HashMap<>();
        OkUtil.getRequets(ApiConstant.USER_INFO + user.getId(), getActivity(), params, new JsonCallback<ResponseBean<String>>() {

            @Override
            public void onSuccess(Response<ResponseBean<String>> response) {
                // The fetched user replaces the cached one. When bound, a non-empty WeChat
                // nickname is appended in brackets: nickname "abc" gives 微信绑定(abc), and an empty
                // one leaves the plain title.
                User user = ParseUtil.parseNet(response.body().data, new TypeToken<ResponseBean<User>>() {
                });
                AppGlobal.updateUser(user);
                String tvwx = "微信绑定";
                String wechat  = "";
                if (StringUtils.isNotBlank(AppGlobal.getUser().getOpenId())) {
                    if (!StringUtil.isEmpty(AppGlobal.getUser().getWechat())){
                        wechat  ="(" +AppGlobal.getUser().getWechat()+")";
                    }
                    tvwx = "微信绑定"+wechat;
                    cml_change_wx.init(0,tvwx , "", "已绑定");
                } else {
                    cml_change_wx.init(0, "微信绑定", "", "未绑定");
                }
            }

            @Override
            public void onError(Response<ResponseBean<String>> response) {
                super.onError(response);

            }
        });
    }

    /**
     * Delivered on the main thread so bindWeiXin can show its dialog; events with any other
     * message are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRefrensh(WeiXinEvent event) {
        if ("weixin_bind".equals(event.getMsg())) {
            bindWeiXin(event.getUnionId(), event.getOpenId(), false, event.getGender(), event.getIconurl(), event.getName());
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Matches the registration in onCreate, so the bus stops holding and delivering events to
        // this destroyed activity.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

}
