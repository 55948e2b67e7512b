/*
 * Simpler OkGo callback that hands back the raw response body as a string and adds no common
 * headers. On failure it only logs socket errors or posts a MainActivityEven with the server
 * message, and it reports to no result listener.
 */
package com.pridalix.wfus.http.callbck;

import android.util.Log;

import com.lzy.okgo.callback.AbsCallback;
import com.lzy.okgo.request.base.Request;
import com.pridalix.wfus.event.MainActivityEven;
import com.pridalix.wfus.exception.MyException;

import java.net.SocketException;
import java.net.SocketTimeoutException;

import okhttp3.Response;

import org.greenrobot.eventbus.EventBus;

public abstract class JsonNewCallback<T> extends AbsCallback<T> {
    private int parseType;


    public JsonNewCallback() {
    }


    public JsonNewCallback(int parseType) {
        this.parseType = parseType;
    }

    @Override
    public void onStart(Request<T, ? extends Request> request) {
        super.onStart(request);
    }

    @SuppressWarnings("unchecked")
    @Override
    public T convertResponse(Response response) throws Throwable {
        // The body is returned unparsed and cast to T, so T has to be String for callers to use
        // the result.
        return (T) response.body().string();
    }

    @Override
    public void onError(com.lzy.okgo.model.Response<T> response) {
        super.onError(response);
        //对返回的错误码统一处理
        String msg = "";
        if (response.getException() instanceof SocketTimeoutException) {
            msg = "请求超时";
            Log.e("JsonCallback", msg);

        } else if (response.getException() instanceof SocketException) {
            msg = "服务器异常";
            Log.e("JsonCallback", msg);
        } else if (response.getException() instanceof MyException) {
            String code1 = ((MyException) response.getException()).getErrorBean().Code;
            // All three cases post the same event, with tag 1 and the server message; exceptions
            // of other types, such as a plain IOException, get nothing beyond super.onError.
            switch (code1) {
                case "401":
                    EventBus.getDefault().post(new MainActivityEven("1", ((MyException) response.getException()).getErrorBean().Msg));
                    break;
                case "4001":
                    EventBus.getDefault().post(new MainActivityEven("1", ((MyException) response.getException()).getErrorBean().Msg));
                    break;
                default:
                    EventBus.getDefault().post(new MainActivityEven("1", ((MyException) response.getException()).getErrorBean().Msg));
                    break;
            }
        }
    }
}
