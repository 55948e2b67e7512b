/*
 * Static helpers that move the user between screens and manage the login session. URL strings are
 * routed by prefix: values starting with 168 open in-app detail or broker screens, http values
 * open ByWebViewActivity, and anything else shows an error toast. Module screens are picked from
 * the WfMode that TypeConstant maps from a module id. loginUserSuccess stores tokens in SPUtils
 * and AppGlobal and posts a login MyFragmentEvent. outUser clears local users, sends the server
 * logout through the private logOut, and posts the matching out event. The remaining helpers build
 * Intents with fixed extra keys, so those key strings must stay in step with the activities that
 * receive them.
 */
package com.pridalix.wfus.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.core.app.ActivityCompat;
import androidx.core.app.ActivityOptionsCompat;

import com.telberia.library.utils.AcToOtherUtil;
import com.google.gson.reflect.TypeToken;
import com.lzy.okgo.model.Response;
import com.pridalix.wfus.R;
import com.pridalix.wfus.activity.ByWebViewActivity;
import com.pridalix.wfus.activity.Lockjob.JobBreachAdminListActivity;
import com.pridalix.wfus.activity.MainActivity;
import com.pridalix.wfus.activity.approve.ApproveActivity;
import com.pridalix.wfus.activity.approve.ApproveAlreadyActivity;
import com.pridalix.wfus.activity.approve.ApprovePassActivity;
import com.pridalix.wfus.activity.approve.ApprovePayInfoActivity;
import com.pridalix.wfus.activity.broker.BrokerDetailsActivity;
import com.pridalix.wfus.activity.common.ShareActivity;
import com.pridalix.wfus.activity.common.ShareAppActivity;
import com.pridalix.wfus.activity.home.DetailActivity8;
import com.pridalix.wfus.activity.home.HomeTwo06Activity;
import com.pridalix.wfus.activity.mine.LoginActivity;
import com.pridalix.wfus.activity.publish.PublishActivity8;
import com.pridalix.wfus.activity.publish.SharePublicActivity;
import com.pridalix.wfus.activity.video.VideoActivity;
import com.pridalix.wfus.app.AppGlobal;
import com.pridalix.wfus.app.MyApplication;
import com.pridalix.wfus.been.Approve;
import com.pridalix.wfus.been.Home;
import com.pridalix.wfus.been.Image;
import com.pridalix.wfus.been.User;
import com.pridalix.wfus.been.WfMode;
import com.pridalix.wfus.been.databeen.UserData;
import com.pridalix.wfus.constant.ApiConstant;
import com.pridalix.wfus.constant.TypeConstant;
import com.pridalix.wfus.event.MyFragmentEvent;
import com.pridalix.wfus.http.OkUtil;
import com.pridalix.wfus.http.ResponseBean;
import com.pridalix.wfus.http.callbck.JsonCallback;

import io.rong.imlib.RongIMClient;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.apache.commons.lang3.StringUtils;
import org.greenrobot.eventbus.EventBus;

/**
 * Has no fields; every method is static and works on state held elsewhere (AppGlobal, SPUtils,
 * EventBus).
 */
public class WfUtil {

    /**
     * Returns the first non-empty value among nickname, username and phone, and otherwise the id.
     * For example, a user with an empty nickname and username alice gets alice. The id fallback is
     * returned without any check, and user must not be null.
     */
    public static String getShowName(User user) {
        if (!StringUtil.isEmpty(user.getNickname())) {
            return user.getNickname();
        }
        if (!StringUtil.isEmpty(user.getUsername())) {
            return user.getUsername();
        }
        if (!StringUtil.isEmpty(user.getPhone())) {
            return user.getPhone();
        }
        return user.getId();
    }

    /**
     * Passes phone and message text unchanged to the library's SMS helper.
     */
    public static void toSms(Context context, String phone, String sms) {
        AcToOtherUtil.sendSMS(context, phone, sms);
    }

    public static void toWeb(Activity activity, String url) {
        if (StringUtil.isEmpty(url)) return;
        LogUtil.i("web-->" + url);
        if (url.startsWith("168")) {
            if (url.startsWith("168//:detail")) {
                String modualsId = StringUtil.getValueByName(url, "modualsId");
                // Only a null result triggers the modulesCode fallback, so an empty modualsId
                // value is kept here; toMyWeb uses isBlank instead.
                if (modualsId == null)
                    modualsId = StringUtil.getValueByName(url, "modulesCode");
                String detailId = StringUtil.getValueByName(url, "detailId");
                toPageDetail(activity, modualsId, detailId);
            }
        } else if (url.startsWith("http")) {
            HashMap<String, String> params = new HashMap<>();
            params.put("title_bg", MyApplication.getInstance().getString(R.color.green_text));
            // This overload always turns the web view title bar on and passes an empty title
            // string.
            ByWebViewActivity.startActivity(activity, url, true, "");
        } else {
            ToastUtil.showShort(activity, "跳转连接异常");
        }
    }

    /**
     * Same routing as the two-argument toWeb, except that the caller chooses whether
     * ByWebViewActivity shows its title bar.
     */
    public static void toWeb(Activity activity, String url, boolean showTitle) {
        if (StringUtil.isEmpty(url)) return;
        LogUtil.i("web-->" + url);
        if (url.startsWith("168")) {
            if (url.startsWith("168//:detail")) {
                String modualsId = StringUtil.getValueByName(url, "modualsId");
                if (modualsId == null)
                    modualsId = StringUtil.getValueByName(url, "modulesCode");
                String detailId = StringUtil.getValueByName(url, "detailId");
                toPageDetail(activity, modualsId, detailId);
            }
        } else if (url.startsWith("http")) {
            HashMap<String, String> params = new HashMap<>();
            params.put("title_bg", MyApplication.getInstance().getString(R.color.green_text));
            // Only the http branch uses showTitle; 168 links ignore it.
            ByWebViewActivity.startActivity(activity, url, showTitle, "");
        } else {
            ToastUtil.showShort(activity, "跳转连接异常");
        }
    }

    public static void toMyWeb(Activity activity, String url) {
        if (StringUtil.isEmpty(url)) return;
        LogUtil.i("web-->" + url);
        // Read before the prefix checks, but used only in the http branch.
        String title = StringUtil.getValueByName(url, "navigation");
        if (url.startsWith("168")) {
            if (url.startsWith("168//:detail")) {
                String modualsId = StringUtil.getValueByName(url, "modualsId");
                // isBlank treats null, empty and whitespace-only values as missing, so modulesCode
                // is tried in more cases than in toWeb.
                if (StringUtils.isBlank(modualsId))
                    modualsId = StringUtil.getValueByName(url, "modulesCode");
                String detailId = StringUtil.getValueByName(url, "detailId");
                toPageDetail(activity, modualsId, detailId);
            } else if (url.startsWith("168://EconomicMain")) {
                String broserId = StringUtil.getValueByName(url, "userID");
                Intent intent = new Intent();
                intent.putExtra("brokerId", broserId);
                intent.setClass(activity, BrokerDetailsActivity.class);
                activity.startActivity(intent);
            }
        } else if (url.startsWith("http")) {
            HashMap<String, String> params = new HashMap<>();
            params.put("title_bg", MyApplication.getInstance().getString(R.color.green_text));
            // A blank or missing navigation value uses the one-argument start. Any other value
            // forces the title bar on with an empty title, so the navigation text itself is never
            // passed along.
            if (StringUtils.isBlank(title)) {
                ByWebViewActivity.startActivity(activity, url);
            } else {
                ByWebViewActivity.startActivity(activity, url, true, "");
            }
        } else {
            ToastUtil.showShort(activity, "跳转连接异常");
        }
    }

    public static void toMyWeb(Activity activity, String url, boolean showTitle, String title) {
        if (StringUtil.isEmpty(url)) return;
        LogUtil.i("web-->" + url);
        if (url.startsWith("168")) {
            if (url.startsWith("168//:detail")) {
                String modualsId = StringUtil.getValueByName(url, "modualsId");
                if (modualsId == null)
                    modualsId = StringUtil.getValueByName(url, "modulesCode");
                String detailId = StringUtil.getValueByName(url, "detailId");
                toPageDetail(activity, modualsId, detailId);
            }
        } else if (url.startsWith("http")) {
            HashMap<String, String> params = new HashMap<>();
            params.put("title_bg", MyApplication.getInstance().getString(R.color.green_text));
            ByWebViewActivity.startActivity(activity, url, showTitle, title);
        } else {
            ToastUtil.showShort(activity, "跳转连接异常");
        }
    }


    /**
     * Adds a goToApp prefix, checked after the 168 prefix and before http. If the package from
     * home.getAndroidPackage is installed, that app is opened; otherwise the getHgoogleplay value
     * goes to OtherAppUtil.rateNowApp. home is dereferenced only in that branch, so callers
     * passing other URL kinds may pass null.
     */
    public static void toWeb(Activity activity, String url, Home home) {
        if (StringUtil.isEmpty(url)) return;
        LogUtil.i("web-->" + url);
        if (url.startsWith("168")) {
            if (url.startsWith("168//:detail")) {
                String modualsId = StringUtil.getValueByName(url, "modualsId");
                if (modualsId == null)
                    modualsId = StringUtil.getValueByName(url, "modulesCode");
                String detailId = StringUtil.getValueByName(url, "detailId");
                toPageDetail(activity, modualsId, detailId);
            } else if (url.startsWith("168://EconomicMain")) {
                String broserId = StringUtil.getValueByName(url, "userID");
                Intent intent = new Intent();
                intent.putExtra("brokerId", broserId);
                intent.setClass(activity, BrokerDetailsActivity.class);
                activity.startActivity(intent);
            }
        } else if (url.startsWith("goToApp")) {
            if (OtherAppUtil.isMobile_spExist(activity, home.getAndroidPackage())) {
                OtherAppUtil.openApp(activity, home.getAndroidPackage());
            } else {
                OtherAppUtil.rateNowApp(activity, home.getHgoogleplay());
            }
        } else if (url.startsWith("http")) {
            HashMap<String, String> params = new HashMap<>();
            params.put("title_bg", MyApplication.getInstance().getString(R.color.green_text));
            ByWebViewActivity.startActivity(activity, url, true, "");
        } else {
            ToastUtil.showShort(activity, "跳转连接异常");
        }
    }

    /**
     * 重置登陆状态
     */
    public static void loginUserSuccess(Activity activity, UserData userData) {
        // A null result is ignored completely: no tokens are stored, no event is posted and the
        // calling activity stays open.
        if (userData == null) return;
        // Both tokens are persisted through SPUtils and also kept in memory in AppGlobal. The
        // refresh token is set only in AppGlobal.
        SPUtils.putString(activity, "token", userData.getToken());
        SPUtils.putString(activity, "token_ryun", userData.getRongyunToken());
        AppGlobal.setToken(userData.getToken());
        AppGlobal.setRefreshToken(userData.getRefreshToken());
        AppGlobal.setTokenRyun(userData.getRongyunToken());
        // Existing users are cleared before updateUser, so no earlier account's record is kept
        // beside the new one.
        AppGlobal.delleteAllUser();
        AppGlobal.updateUser(userData.getLoginFrontUserVo());
        // MyFragmentEvent listeners receive the literal string login and must compare against that
        // exact text.
        EventBus.getDefault().post(new MyFragmentEvent("login"));
        ToastUtil.showShort(activity, "登入成功");
        // Finishing closes whichever activity called this, so the method belongs on the screen
        // that should close after login.
        activity.finish();
    }

    /**
     * 退出用户
     */
    public static void outUser(Context context) {
        // Logs out of the instant-messaging client first, then clears local users. logOut only
        // sends the request; the token itself is deleted later, in that request's callback.
        RongIMClient.getInstance().logout();
        AppGlobal.delleteAllUser();
        logOut();
        AppGlobal.setTokenRyun("");
        context.startActivity(new Intent(context, LoginActivity.class));
        // Listeners receive the literal string out, the counterpart of login in loginUserSuccess.
        EventBus.getDefault().post(new MyFragmentEvent("out"));
    }

    /**
     * 跳转模板页
     */
    public static void toPageMode(Activity activity, String modualsId, String title, String appModulesRelationId) {
        // Delegates with an empty keyword.
        toPageMode(activity, modualsId, title, "", appModulesRelationId);
    }

    /**
     * 跳转模板页
     */
    public static void toPageMode(Activity activity, String modualsId, String title, String keyword, String appModulesRelationId) {
        // An http modualsId is treated as a web link and handed to toWeb, and no module screen
        // opens in that case.
        LogUtil.i("topage-->toPageMode-->" + modualsId + "--" + title);
        if (modualsId != null && modualsId.startsWith("http")) {
            toWeb(activity, modualsId);
            return;
        }

        WfMode wfMode = TypeConstant.getTypePosition(title);
        if (title == null) return;
        // The activity class comes from the WfMode that TypeConstant maps from title. title is
        // sent as the id extra, along with appModulesRelationId and keyword.
        Intent intent = new Intent(activity, wfMode.getClassMode());
        intent.putExtra("id", title);
        intent.putExtra("appModulesRelationId", appModulesRelationId);
        intent.putExtra("keyword", keyword);
        activity.startActivity(intent);
    }

    /**
     * 跳转模板页--附带模块名称
     */
    public static void toServicePageMode(Activity activity, String modualsId, String title,String keyword, String appModulesRelationId,String modulesName,boolean isFilter) {
        // Same flow as toPageMode, plus the modulesName and isFilter extras.
        LogUtil.i("topage-->toPageMode-->" + modualsId + "--" + title);
        if (modualsId != null && modualsId.startsWith("http")) {
            toWeb(activity, modualsId);
            return;
        }

        WfMode wfMode = TypeConstant.getTypePosition(title);
        // Only a false isFilter changes the mapped mode, replacing its type data with TYPE_ARR_4.
        // A true value leaves it as TypeConstant returned it.
        if (!isFilter) {
            wfMode.setTypeDataArr(TypeConstant.TYPE_ARR_4);
        }
        if (title == null) return;
        Intent intent = new Intent(activity, wfMode.getClassMode());
        intent.putExtra("id", title);
        intent.putExtra("appModulesRelationId", appModulesRelationId);
        intent.putExtra("keyword", keyword);
        intent.putExtra("modulesName",modulesName);
        intent.putExtra("isFilter",isFilter);
        activity.startActivity(intent);
    }

    /**
     * 跳转模板页
     */
    public static void toPageMode(Activity activity, String modualsId, String title, String keyword, String appModulesRelationId, String name) {
        // Builds its own WfMode instead of looking one up in TypeConstant. The Intent reads only
        // its class mode, so the screen launched here is HomeTwo06Activity whatever title is. name
        // goes only into the WfMode and is not sent as an extra.
        LogUtil.i("topage-->toPageMode-->" + modualsId + "--" + title);
        if (modualsId != null && modualsId.startsWith("http")) {
            toWeb(activity, modualsId);
            return;
        } else {
            WfMode wfMode = new WfMode();
            wfMode.setModualsId(title);
            wfMode.setTitle(name);
            wfMode.setClassMode(HomeTwo06Activity.class);
            wfMode.setClassPublish(PublishActivity8.class);
            wfMode.setClassDetail(DetailActivity8.class);
            wfMode.setApiPublish(ApiConstant.PUBLISH_SERVER);
            wfMode.setApiList(ApiConstant.HOME_SERVER_LIST);
            wfMode.setApiDetail(ApiConstant.DETAIL_SERVER);
            if (title == null) return;
            Intent intent = new Intent(activity, wfMode.getClassMode());
            intent.putExtra("id", title);
            intent.putExtra("appModulesRelationId", appModulesRelationId);
            intent.putExtra("keyword", keyword);
            activity.startActivity(intent);
        }
    }

    /**
     * 跳转首页
     */
    public static void toHome(Activity activity, String title) {
        // title is only checked for null and its value is never sent, so every non-null title
        // opens the same MainActivity.
        if (title == null) return;
        Intent intent = new Intent(activity, MainActivity.class);
        activity.startActivity(intent);
    }

    /**
     * 跳转详情页
     */
    public static void toPageDetail(Activity activity, String modualsId, String id) {
        // Delegates with a null from extra.
        toPageDetail(activity, modualsId, id, null);
    }

    /**
     * 跳转详情页
     */
    public static void toPageDetail(Activity activity, String modualsId, String id, String from) {
        // The detail activity class comes from TypeConstant's mapping of modualsId. modualsId, id
        // and from are all sent as extras, and from is null when reached through the
        // three-argument form.
        LogUtil.i("topage-->toPageDetail-->" + modualsId);
        WfMode wfMode = TypeConstant.getTypePosition(modualsId);
        if (modualsId == null) return;
        Intent intent = new Intent(activity, wfMode.getClassDetail());
        intent.putExtra("modualsId", modualsId);
        intent.putExtra("id", id);
        intent.putExtra("from", from);
        activity.startActivity(intent);
    }


    /**
     * 跳转分享页
     */
    public static void toShare(Activity activity, String url, String imgUrl, String title, String content) {
        // This overload targets ShareActivity, while toShareApp and the seven-argument toShare
        // target ShareAppActivity.
        Intent intent = new Intent(activity, ShareActivity.class);
        intent.putExtra("url", url);
        intent.putExtra("imageUrl", imgUrl);
        intent.putExtra("title", title);
        intent.putExtra("description", content);
        activity.startActivity(intent);
    }

    /**
     * 跳转分享页
     */
    public static void toShareApp(Activity activity, String url, String imgUrl, String title, String content, String imgAdv) {
        // The advertising image travels under the imgAdvUrl key, separate from imageUrl.
        Intent intent = new Intent(activity, ShareAppActivity.class);
        intent.putExtra("url", url);
        intent.putExtra("imageUrl", imgUrl);
        intent.putExtra("imgAdvUrl", imgAdv);
        intent.putExtra("title", title);
        intent.putExtra("description", content);
        activity.startActivity(intent);
    }

    /**
     * 跳转分享页
     */
    public static void toShare(Activity activity, String url, String imgUrl, String title, String content, String id, String modualsId) {
        // The content's id is sent as belongId, with modualsId, so the share screen can tell which
        // item is shared.
        Intent intent = new Intent(activity, ShareAppActivity.class);
        intent.putExtra("url", url);
        intent.putExtra("imageUrl", imgUrl);
        intent.putExtra("title", title);
        intent.putExtra("description", content);
        intent.putExtra("belongId", id);
        intent.putExtra("modualsId", modualsId);
        activity.startActivity(intent);
    }


    /**
     * 跳转到社区分享
     * */
    public static void toSharePublic(Activity activity, String url, String imgUrl, String title, String content, String id, String modualsId) {
        // Same extras as the seven-argument toShare, but the target is SharePublicActivity.
        Intent intent = new Intent(activity, SharePublicActivity.class);
        intent.putExtra("url", url);
        intent.putExtra("imageUrl", imgUrl);
        intent.putExtra("title", title);
        intent.putExtra("description", content);
        intent.putExtra("belongId", id);
        intent.putExtra("modualsId", modualsId);
        activity.startActivity(intent);
    }

    /**
     * 跳转到社区分享
     */
    public static void toShareCommunity(Activity activity, String url, String imgUrl, String title, String content) {
        // Also opens SharePublicActivity, but sets type to Community and sends no belongId or
        // modualsId.
        Intent intent = new Intent(activity, SharePublicActivity.class);
        intent.putExtra("url", url);
        intent.putExtra("imageUrl", imgUrl);
        intent.putExtra("title", title);
        intent.putExtra("description", content);
        intent.putExtra("type", "Community");
        activity.startActivity(intent);
    }

    /**
     * 跳转播放视频
     */
    public static void toVideoPlay(Activity activity, String videoUrl, String videoImage, String title) {
        // All three values are passed through as extras without checks.
        Intent intent = new Intent(activity, VideoActivity.class);
        intent.putExtra("videoUrl", videoUrl);
        intent.putExtra("videoImage", videoImage);
        intent.putExtra("title", title);
        activity.startActivity(intent);
    }

    /**
     * 跳转发布页面
     */
    public static void toPagePublish(Activity activity, WfMode wfMode) {
        // Forwards the mode's module id, so the String overload's lookup decides the publish
        // screen, not the given WfMode's own publish class.
        if (wfMode == null) return;
        toPagePublish(activity, wfMode.getModualsId());
    }

    /**
     * 跳转发布页面
     */
    public static void toPagePublish(Activity activity, String title) {
        // Nothing happens for an empty title, for a title with no mapping, or for a mode with no
        // publish class. A module without a publish screen therefore ignores the request without
        // any message.
        if (StringUtil.isEmpty(title)) return;
        WfMode wfMode = TypeConstant.getTypePosition(title);
        if (wfMode == null || wfMode.getClassPublish() == null) return;
        Intent intent = new Intent(activity, wfMode.getClassPublish());
        intent.putExtra("id", title);
        activity.startActivity(intent);
    }

    /**
     * 跳转发布页面
     */
    public static void toPagePublish(Activity activity, String title,String modualsName,boolean isFilter) {
        if (StringUtil.isEmpty(title)) return;
        WfMode wfMode = TypeConstant.getTypePosition(title);
        // The module name is stored on the mapped WfMode and is also sent as the modulesName
        // extra.
        wfMode.setModulesName(modualsName);
        if (wfMode == null || wfMode.getClassPublish() == null) return;
        Intent intent = new Intent(activity, wfMode.getClassPublish());
        intent.putExtra("id", title);
        intent.putExtra("modulesName",modualsName);
        intent.putExtra("isFilter",isFilter);
        activity.startActivity(intent);
    }

    /**
     * Wraps each Home's icon as an Image cover and keeps the list order. An empty list gives an
     * empty result, and a null list cannot be iterated.
     */
    public static List<Image> getImageList(List<Home> list) {
        List<Image> images = new ArrayList<>();
        for (Home home : list) {
            Image image = new Image();
            image.setCover(home.getIcon());
            images.add(image);
        }
        return images;
    }

    /**
     * Always returns a one-element list, even when the given URL is empty or null.
     */
    public static List<Image> getImageList2(String home) {
        List<Image> images = new ArrayList<>();
        Image image = new Image();
        image.setCover(home);
        images.add(image);
        return images;
    }


    /**
     * 带共享元素转场动画跳转Activity
     *
     * @param oldClass       源Activity
     * @param nextClass      目标Activity对应的Class
     * @param data           封装需要携带的数据，也可以为null
     * @param startView      跳转动画开始View（通过这个View推算出动画结束View）
     * @param transitionName 共享View的transitionName属性值
     */
    public static void startActivityScaleUpAnim(Context oldClass, Class<?> nextClass,
                                                Bundle data, View startView, String transitionName) {
        // 新建intent，并添加源Activity和目标Activity
        Intent intent = new Intent();
        intent.setClass(oldClass, nextClass);
        // 如果数据不为空，携带数据
        if (data != null) {
            intent.putExtras(data);
        }
        // The transition name is written onto startView here, so the shared view in the target
        // activity must carry the same name for the animation to pair them.
        startView.setTransitionName(transitionName);
        // oldClass is cast to Activity, so passing a non-Activity Context throws
        // ClassCastException before anything starts.
        ActivityCompat.startActivity(oldClass, intent, ActivityOptionsCompat.makeSceneTransitionAnimation((Activity) oldClass, startView,
                startView.getTransitionName()).toBundle());
    }


    private static void logOut() {
        // Posts to the logout endpoint. The local token is deleted in both callbacks, so a failed
        // server call still ends the local session.
        OkUtil.postRequest(ApiConstant.LOGOUT, "退出", null, new JsonCallback<ResponseBean<String>>() {
            @Override
            public void onSuccess(Response<ResponseBean<String>> response) {
                ParseUtil.parseNet2(response.body().data, new TypeToken<ResponseBean<Object>>() {
                });
                AppGlobal.deleteToken();
            }

            @Override
            public void onError(Response<ResponseBean<String>> response) {
                // The JsonCallback default error handling runs first, and the token is cleared
                // afterward.
                super.onError(response);
                AppGlobal.deleteToken();
            }
        });
    }

    /***
     * 判断用户是老板权限
     * */
    public static boolean isAdminAndInfoAdmin(String profession) {
        // Accepts exactly the strings 1, 2 or 6. null and every other value return false.
        if (profession == null) return false;
        return "1".equals(profession) || "2".equals(profession) || "6".equals(profession);
    }

    /***
     * 判断用户是否为社区员工
     * */
    public static boolean isCommunityInfoAdmin(String profession) {
        // True only for 6, so every value accepted here is also accepted by isAdminAndInfoAdmin.
        if (profession == null) return false;
        if("6".equals(profession)){
            return true;
        }else{
            return false;
        }
    }

    /***
     * 根据状态判断认证相关
     * */
    public static void approveAuthenticationStatus(Activity activity, Approve approve) {
        // One Intent is prepared up front and reused by the cases that set a class and attach
        // approve as an extra. A null approve opens ApproveAlreadyActivity with no extras.
        Intent intent = new Intent();
        if (approve == null) {
            activity.startActivity(new Intent(activity, ApproveAlreadyActivity.class),null);
        } else {
            // A switch on a String throws NullPointerException if getAuthenticationStatus returns
            // null.
            switch (approve.getAuthenticationStatus()) {
                case "1"://已认证
                    intent.setClass(activity, ApproveAlreadyActivity.class);
                    intent.putExtra("approve", approve);
                    activity.startActivity(intent);
                    break;
                case "9"://从申请认证点返回
                    intent.setClass(activity, ApprovePayInfoActivity.class);
                    intent.putExtra("approve", approve);
                    activity.startActivity(intent);
                    break;
                case "8"://认证失败-有原因-从申请认证点返回
                    intent.setClass(activity, ApproveActivity.class);
                    intent.putExtra("approve", approve);
                    activity.startActivity(intent);
                    break;
                // Status 6 opens ApprovePassActivity and, unlike the other cases, passes no
                // approve extra.
                case "6"://认证成功-当前页面再次点，跳转到成功页面
                    activity.startActivity(new Intent(activity, ApprovePassActivity.class));
                    break;
                // Status 3 follows the same route as status 1, to ApproveAlreadyActivity with
                // approve attached.
                case "3"://审核中
                    intent.setClass(activity, ApproveAlreadyActivity.class);
                    intent.putExtra("approve", approve);
                    activity.startActivity(intent);
                    break;
                case "4"://待认证-去授权
                    intent.setClass(activity, ApproveActivity.class);
                    intent.putExtra("approve", approve);
                    activity.startActivity(intent);
                    break;
                // Status 2 opens JobBreachAdminListActivity with isBoss set to true and no approve
                // extra.
                case "2"://待认证-老板-百万赔付约书
                    intent.setClass(activity, JobBreachAdminListActivity.class);
                    intent.putExtra("isBoss", true);
                    activity.startActivity(intent);
                    break;
                // Status 5 and every unlisted status open the certification page, with the status
                // appended as a query value. For example, status 7 sends
                // WEB_RESTAURANTCERTIFICATION?status=7 to toMyWeb, which then routes it by its
                // prefix.
                case "5"://待认证-需要重新提交资料-认证失败
                default:
                    toMyWeb(activity, ApiConstant.WEB_RESTAURANTCERTIFICATION + "?status=" + approve.getAuthenticationStatus());
                    break;
            }
        }
    }
}
