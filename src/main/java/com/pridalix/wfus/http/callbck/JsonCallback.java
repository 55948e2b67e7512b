/*
 * Base OkGo callback that stamps every request with the stored token, device code and version,
 * turns the response body into T through JsonConvert, and handles failures in one place.
 * convertResponse picks the target type in order: the Type given to the constructor, then the
 * Class, then the subclass's generic argument. JsonConvert also saves any token header it sees.
 * onError sorts the exception into a network error or a server error code, then raises events,
 * shows a popup or starts a token refresh, and finally reports a message and the HTTP code to the
 * optional JsonResultCallback.
 */
package com.pridalix.wfus.http.callbck;

import com.lxj.xpopup.XPopup;
import com.lzy.okgo.callback.AbsCallback;
import com.lzy.okgo.exception.HttpException;
import com.lzy.okgo.request.base.Request;
import com.pridalix.wfus.app.AppGlobal;
import com.pridalix.wfus.app.MyApplication;
import com.pridalix.wfus.app.lifecycle.ActivityStackManager;
import com.pridalix.wfus.been.RefreshTokenBean;
import com.pridalix.wfus.constant.ApiConstant;
import com.pridalix.wfus.event.MainActivityEven;
import com.pridalix.wfus.event.MsgFragmentEvent;
import com.pridalix.wfus.event.MyFragmentEvent;
import com.pridalix.wfus.exception.MyException;
import com.pridalix.wfus.http.OkUtil;
import com.pridalix.wfus.utils.GsonUtil;
import com.pridalix.wfus.utils.LogUtil;
import com.pridalix.wfus.utils.ToastUtil;
import com.pridalix.wfus.view.popupwindow.BanUserRemindPopup;

import java.io.IOException;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.net.SocketException;
import java.net.SocketTimeoutException;
import java.util.HashMap;
import java.util.Map;

import okhttp3.Response;

import org.apache.commons.lang3.StringUtils;
import org.greenrobot.eventbus.EventBus;

public abstract class JsonCallback<T> extends AbsCallback<T> {
    private Type type;
    private Class<T> clazz;
    private int parseType;
    private JsonResultCallback jsonResultCallback;


    public JsonCallback() {
    }

    public JsonCallback(JsonResultCallback jsonResultCallback) {
        this.jsonResultCallback = jsonResultCallback;
    }
    public JsonCallback(Type type) {
        this.type = type;
    }

    public JsonCallback(int parseType) {
        this.parseType = parseType;
    }

    public JsonCallback(Class<T> clazz) {
        this.clazz = clazz;
    }

    @Override
    public void onStart(Request<T, ? extends Request> request) {
        super.onStart(request);
        // 统一为每个请求添加公共的头和参数
        request.headers("token", AppGlobal.getToken()).params("token",AppGlobal.getToken(),new boolean[0]);
        // Each value is sent both as a header and as a parameter and is read from AppGlobal when
        // the request starts, so a token saved by a refresh is used by the next request; the empty
        // boolean array passes no flags to the varargs argument.
        request.headers("deviceCode", AppGlobal.getDeviceCode()).params("deviceCode", AppGlobal.getDeviceCode(),new boolean[0]);
        request.headers("version", AppGlobal.getVersion()).params("version", AppGlobal.getVersion(),new boolean[0]);


    }

    @SuppressWarnings("unchecked")
    @Override
    public T convertResponse(Response response) throws Throwable {
        LogUtil.i("http-->convertResponse-->url:" + response.message() + "--" + response.body());
        if (type == null) {
            if (clazz == null) {
                // This is reached only when neither a Type nor a Class was given, so the direct
                // superclass must be a parameterized JsonCallback, e.g. new
                // JsonCallback<ResponseBean<String>>(){}, or the cast throws; the found type is
                // kept in the field, so later calls take the type branch.
                Type genType = getClass().getGenericSuperclass();
                type = ((ParameterizedType) genType).getActualTypeArguments()[0];
                return new JsonConvert<T>(type).convertResponse(response);
            } else {
                return new JsonConvert<T>(clazz).convertResponse(response);
            }

        } else {
            return new JsonConvert<T>(type).convertResponse(response);
        }
    }

    @Override
    public void onError(com.lzy.okgo.model.Response<T> response) {
        super.onError(response);
        //对返回的错误码统一处理
        final int code = response.code();
        LogUtil.i("http-->exception:" + response.getException() + "--" + code);
        String msgStr = "";
        // SocketTimeoutException and SocketException are both IOExceptions, so the broader
        // IOException test has to come after them or their own messages would never be chosen.
        if (response.getException() instanceof SocketTimeoutException) {
            msgStr = "请求超时";
            EventBus.getDefault().post(new MainActivityEven("1", "请求超时"));
        } else if (response.getException() instanceof SocketException || response.getException() instanceof HttpException) {
            msgStr = "服务器异常";
            EventBus.getDefault().post(new MainActivityEven("1", "服务器异常"));
        } else if (response.getException() instanceof IOException) {
            msgStr = "IOException异常";
            EventBus.getDefault().post(new MainActivityEven("1", "IOException异常"));
        } else if (response.getException() instanceof MyException) {
            // The server code comes from the error bean inside MyException, which JsonConvert
            // throws for a ResponseBean whose code is not 200, and it is matched as a string: 4001
            // starts a token refresh, and 4000 or 403 opens a popup with the server message on the
            // current activity.
            switch (((MyException) response.getException()).getErrorBean().Code) {
                case "4001":
                    refreshToken();
                    break;
                case "4000":
                case "403":
                    BanUserRemindPopup popup = new BanUserRemindPopup(ActivityStackManager.getInstance().getCurrentActivity(), ((MyException) response.getException()).getErrorBean().Msg);
                    new XPopup.Builder(ActivityStackManager.getInstance().getCurrentActivity())
                            .isDestroyOnDismiss(true)
                            .asCustom(popup)
                            .show();
                    break;
                // 401 and 461 take the same path, posting an outDate event with the server
                // message.
                case "401":
                    EventBus.getDefault().post(new MainActivityEven("outDate", ((MyException) response.getException()).getErrorBean().Msg));
                    break;
                case "461":
                    EventBus.getDefault().post(new MainActivityEven("outDate", ((MyException) response.getException()).getErrorBean().Msg));
                    break;
                default:
                    msgStr = ((MyException) response.getException()).getErrorBean().Msg;
                    ToastUtil.showShort(ActivityStackManager.getInstance().getCurrentActivity(), ((MyException) response.getException()).getErrorBean().Msg);
                    break;
            }
            // Whichever branch the switch took, msgStr ends up as the server message; for
            // exceptions outside the checked types it stays empty.
            msgStr = ((MyException) response.getException()).getErrorBean().Msg;
        }
        // code is the HTTP status of the response, sent as a string, not the server code from the
        // error bean.
        if (jsonResultCallback != null) {
            jsonResultCallback.onError(msgStr, code + "");
        }
    }

    /**
     * Posts the stored refresh token and, on success, saves the new token pair and posts refresh
     * events to the message and my-page fragments; the failed request is not resent, and refresh
     * errors are ignored.
     */
    private void refreshToken() {
        Map<String, String> map = new HashMap<>();
        map.put("refreshToken", AppGlobal.getRefreshToken());
        OkUtil.postRequestResult(ApiConstant.REGITE_REFRESHTOKEN, MyApplication.getInstance(),
                map, null, ApiConstant.POST_TYPE_BODY, new JsonResultCallback() {
                    @Override
                    public void onSuccess(String response) {
                        LogUtil.d("OkGoUtil---------method post-------------------刷新token");
                        RefreshTokenBean verfyCodeBean = GsonUtil.getGsonInstance().fromJson(response, RefreshTokenBean.class);
                        // The pair is saved only when the returned token is non-blank, so an empty
                        // reply keeps the old token.
                        if (StringUtils.isNotBlank(verfyCodeBean.getData().getToken())) {
                            AppGlobal.setToken(verfyCodeBean.getData().getToken());
                            AppGlobal.setRefreshToken(verfyCodeBean.getData().getRefreshToken());
                            //通知消息页刷新数据
                            EventBus.getDefault().post(new MsgFragmentEvent("refresh"));
                            //通知我的页刷新数据
                            EventBus.getDefault().post(new MyFragmentEvent("refresh"));
                        }

                    }

                    @Override
                    public void onError(String msg, String code) {
                    }

                    @Override
                    public void onFinish() {
                    }
                });
    }
}
