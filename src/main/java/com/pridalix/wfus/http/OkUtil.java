/*
 * Static helpers that wrap OkGo for GET, POST, multipart upload and file download, each tagging
 * its request so OkGo can cancel it by tag. Every request method except downloadFile first checks
 * connectivity; when offline it shows a toast and returns without calling the callback at all. The
 * two ...Result methods expect a ResponseBean<String> reply whose data is AES-encrypted JSON. They
 * decrypt that JSON, parse it, and pass the plain text to a JsonResultCallback as success or error
 * depending on the server code.
 */
package com.pridalix.wfus.http;

import android.util.ArrayMap;
import android.util.Log;
import android.widget.Toast;

import com.telberia.library.utils.AcNetStateUtil;
import com.google.gson.reflect.TypeToken;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.AbsCallback;
import com.lzy.okgo.callback.FileCallback;
import com.lzy.okgo.model.Progress;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.GetRequest;
import com.lzy.okgo.request.PostRequest;
import com.lzy.okgo.request.base.Request;
import com.pridalix.wfus.app.MyApplication;
import com.pridalix.wfus.app.lifecycle.ActivityStackManager;
import com.pridalix.wfus.constant.ApiConstant;
import com.pridalix.wfus.constant.AppConstant;
import com.pridalix.wfus.exception.MyException;
import com.pridalix.wfus.http.callbck.JsonCallback;
import com.pridalix.wfus.http.callbck.JsonResultCallback;
import com.pridalix.wfus.utils.GsonUtil;
import com.pridalix.wfus.utils.ImageUtil;
import com.pridalix.wfus.utils.LogUtil;
import com.pridalix.wfus.utils.StringUtil;
import com.pridalix.wfus.utils.ToastUtil;
import com.pridalix.wfus.utils.encrypt.AesUtil;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang3.StringUtils;

public class OkUtil {

    /**
     * 对get请求封装
     *
     * @param url
     * @param tag
     * @param map
     * @param callback
     * @param <T>
     */
    public static <T> void getRequets(String url, final Object tag, Map<String, ?> map, final JsonCallback<T> callback) {

        // When offline, none of the callback's methods run, onFinish included.
        if (!AcNetStateUtil.haveNet(MyApplication.getContext())) {
            Toast.makeText(MyApplication.getContext(), "没有网络,检查一下您的网络吧", Toast.LENGTH_SHORT).show();
            return;
        }
        // The empty-url check runs after the network check, so an offline call with an empty url
        // still shows the toast.
        if (StringUtil.isEmpty(url)) {
            return;
        }
        // A null map is replaced with an empty one before it is passed to params().
        if (map == null)
            map = new ArrayMap<>();
        GetRequest<T> get = OkGo.<T>get(url)//
                .tag(tag)//
                .params(map);//
        get.execute(callback);
    }

    /**
     * 对无json数据的post请求封装
     *
     * @param url
     * @param tag
     * @param map
     * @param callback
     * @param <T>
     */
    public static <T> void postRequest(String url, final Object tag, Map<String, ?> map, final JsonCallback<T> callback) {

        // Passes json as null, so the params are sent as the form body.
        postRequest(url, tag, map, null, callback);
    }

    /**
     * @param url
     * @param tag
     * @param map
     * @param json 以AES加密后作为请求体上传的json
     * @param callback
     * @param <T>
     */
    public static <T> void postRequest(String url, final Object tag, Map<String, ?> map, String json, final JsonCallback<T> callback) {

        if (!AcNetStateUtil.haveNet(MyApplication.getContext())) {
            Toast.makeText(MyApplication.getContext(), "没有网络,检查一下您的网络吧", Toast.LENGTH_SHORT).show();
            return;
        }
        if (StringUtil.isEmpty(url)) {
            return;
        }
        // data stays empty when json is null, and in that case it is never sent.
        String data = "";
        Log.i("OkGo", "map-->" + json);
        // Without json, no body is set and the params are sent as the form body.
        if (json != null) {

            data = AesUtil.aesEncrypt(json, AppConstant.AES_KEY);//AES加密数据
        }

        Log.i("ccg", "Register-->aes-->" + data);
        if (map == null)
            map = new ArrayMap<>();
        PostRequest<T> post = OkGo.<T>post(url)//
                .tag(tag)//
                .params(map);//
        if (json != null)
            post.upJson(data).isSpliceUrl(!map.isEmpty());//有json时传入的参数拼接到url
        post.execute(callback);
    }

    /**
     * post请求
     *
     * @param urlName
     * @param tag
     * @param map
     * @param postType post 传递参数方式，PARAMS  JSON
     * @param jsonCallback
     */
    public static <T> void postRequestResult(String urlName, final Object tag, Map<String, String> map,String json, int postType, final JsonResultCallback jsonCallback) {
        if (!AcNetStateUtil.haveNet(MyApplication.getContext())) {
            Toast.makeText(MyApplication.getContext(), "没有网络,检查一下您的网络吧", Toast.LENGTH_SHORT).show();
            return;
        }
        if (StringUtil.isEmpty(urlName)) {
            return;
        }
        String data = "";
        // The wire type is always ResponseBean<String>; T only shapes how the decrypted text is
        // parsed below.
        PostRequest<ResponseBean<String>> post;
        // In PARAMS mode the map travels only as form params. Any other postType
        // sends an AES-encrypted JSON body and still adds the map as params.
        if (postType == ApiConstant.POST_TYPE_PARAMS) {
            post = OkGo.<ResponseBean<String>>post(urlName)//
                    .tag(tag);//
        } else {
            // A null, empty or whitespace json falls back to the Gson form of the map, so {id=5}
            // is sent encrypted as {"id":"5"}.
            if (!StringUtils.isNotBlank(json)){
                json = GsonUtil.getGsonInstance().toJson(map);//gson parse
            }
            Log.i("OkGo", "map-->" + json);
            data = AesUtil.aesEncrypt(json, AppConstant.AES_KEY);//AES加密数据
            Log.i("ccg", "Register-->aes-->" + data);
            post = OkGo.<ResponseBean<String>>post(urlName)//
                    .tag(tag)//
                    .upJson(data);//
        }

        // The map is attached as params in both modes, so in JSON mode it travels twice: inside
        // the encrypted body and as form params.
        post.params(map).execute(new JsonCallback<ResponseBean<String>>(jsonCallback) {
            // 可选择重写成功、失败、等方法
            @Override
            public void onSuccess(Response<ResponseBean<String>> response) {
                // data holds the ciphertext of a whole ResponseBean JSON, so the reply is decoded
                // twice: first into the outer bean, then into ResponseBean<T> after decryption.
                String dataText = response.body().data;

                // Decrypt and parse failures are logged and passed to jsonCallback.onError with
                // the HTTP status code.
                try { //防报错 :在接口没有定义，接口报错，解析异常，做区分
                    String parseNet = AesUtil.aesDecrypt(dataText, AppConstant.AES_KEY);
                    LogUtil.i("parse-->parseNet:" + parseNet);
                    ResponseBean<T> resp = GsonUtil.getGsonInstance().fromJson(parseNet, new TypeToken<ResponseBean<T>>() {
                    }.getType());//数据解析工具

                    // Success means code "200" or a number from 9000 to 9100 inclusive, so "9050"
                    // succeeds and "500" takes the else branch. A non-numeric code other than
                    // "200", or a null resp, throws here and lands in the catch below.
                    if ((resp != null && "200".equals(resp.code)) || (Integer.parseInt(resp.code) >= 9000 && Integer.parseInt(resp.code) <= 9100)) {
                        // jsonCallback gets the decrypted JSON text, not the parsed bean, and must
                        // parse it itself.
                        jsonCallback.onSuccess(parseNet);
                    } else {
                        ToastUtil.showShort(ActivityStackManager.getInstance().getCurrentActivity(),resp.msg);//显示服务器的返回消息
                        // Business errors pass the decrypted text and the server's code, after the
                        // server message has been shown as a toast.
                        jsonCallback.onError(parseNet, resp.code);
                    }
                } catch (Exception e) {
                    Log.i("errer", "------------->" + e.getMessage());
                    // Here the second argument is the HTTP status code, because no server code
                    // could be read.
                    jsonCallback.onError(e.getMessage(), String.valueOf(response.code()));
                }
            }

            @Override
            public void onError(Response<ResponseBean<String>> response) {
                //response.code()==200 不会回调这个方法,只能在onSuccess中处理业务错误
                Log.i("OkGo", "onError urlName===" + urlName);
                // Only logs the url and defers to JsonCallback's own onError handling.
                super.onError(response);
            }

            @Override
            public void onFinish() {
                super.onFinish();
                // jsonCallback.onFinish runs after the base onFinish, and any exception it throws
                // is swallowed inside the OkGo callback.
                try {
                    jsonCallback.onFinish();
                } catch (Exception e) {
                }
            }
        });
    }

    /**
     * get请求
     *
     * @param url
     * @param tag
     * @param map
     * @param jsonCallback
     */
    public static <T> void getRequestResult(String url, final Object tag, Map<String, String> map, final JsonResultCallback jsonCallback) {

        if (!AcNetStateUtil.haveNet(MyApplication.getContext())) {
            Toast.makeText(MyApplication.getContext(), "没有网络,检查一下您的网络吧", Toast.LENGTH_SHORT).show();
            return;
        }
        if (StringUtil.isEmpty(url)) {
            return;
        }
        // Unlike getRequets, the map is passed to params() as given, without a null check.
        GetRequest<ResponseBean<String>> get = OkGo.<ResponseBean<String>>get(url)//
                .tag(tag)//
                .params(map);//
        // This JsonCallback is built without jsonCallback, unlike the POST variant; errors reach
        // jsonCallback through the onError override below.
        get.execute(new JsonCallback<ResponseBean<String>>() {
            // 可选择重写成功、失败、等方法
            @Override
            public void onSuccess(Response<ResponseBean<String>> response) {
                String dataText = response.body().data;
                try { // 防报错 :在接口没有定义，接口报错，解析异常，做区分
                    String parseNet = AesUtil.aesDecrypt(dataText, AppConstant.AES_KEY);
                    LogUtil.i("parse-->parseNet:" + parseNet);
                    ResponseBean<T> resp = GsonUtil.getGsonInstance().fromJson(parseNet, new TypeToken<ResponseBean<T>>() {
                    }.getType());//数据解析工具
                    // The accepted range here is 9000 to 9010, narrower than the POST variant's
                    // 9000 to 9100. So "9050" is reported as an error here but as success by
                    // postRequestResult.
                    if ("200".equals(resp.code) || (Integer.parseInt(resp.code) >= 9000 && Integer.parseInt(resp.code) <= 9010)) {
                        jsonCallback.onSuccess(parseNet);
                    } else {
                        ToastUtil.showShort(ActivityStackManager.getInstance().getCurrentActivity(), resp.msg); // 显示服务器的返回消息
                        jsonCallback.onError(parseNet, resp.code);
                    }
                }catch (Exception e) {
                    Log.i("errer", "------------->" + e.getMessage());
                    jsonCallback.onError(e.getMessage(), String.valueOf(response.code()));
                }

            }

            @Override
            public void onError(Response<ResponseBean<String>> response) {
                //response.code()==200 不会回调这个方法,只能在onSuccess中处理业务错误
                super.onError(response);
                // Only a MyException carrying the server's error bean reaches
                // jsonCallback.onError, with Msg first and Code second. Any other exception type
                // passes its message and the HTTP status code.
                try { // 防报错 :在接口没有定义，接口报错，错误提示未打印，接口名或参数名拼写错误
                    Throwable t = response.getException();
                    if (t instanceof MyException) {
                        MyException exception = (MyException) t;
                        jsonCallback.onError(exception.getErrorBean().Msg, exception.getErrorBean().Code);
                    } else {
                        // A failure with no exception yields a null message together with the HTTP
                        // status code.
                        jsonCallback.onError(t == null ? null : t.getMessage(), String.valueOf(response.code()));
                    }
                } catch (Exception e) {

                }
            }

            @Override
            public void onFinish() {
                super.onFinish();
                // Exceptions from jsonCallback.onFinish are swallowed here as well.
                try {
                    jsonCallback.onFinish();
                } catch (Exception e) {

                }
            }
        });
    }

    /**
     * 对get请求封装
     *
     * @param callback
     * @param <T>
     */
    public static <T> void getRequets(String url, final Object tag, Map<String, ?> map, final AbsCallback<T> callback) {

        if (!AcNetStateUtil.haveNet(MyApplication.getContext())) {
            Toast.makeText(MyApplication.getContext(), "没有网络,检查一下您的网络吧", Toast.LENGTH_SHORT).show();
            return;
        }
        if (StringUtil.isEmpty(url)) {
            return;
        }
        if (map == null)
            map = new ArrayMap<>();
        // Same flow as the JsonCallback overload, but it accepts any OkGo AbsCallback, so the
        // reply need not be JSON.
        GetRequest<T> get = OkGo.<T>get(url)//
                .tag(tag)//
                .params(map);//
        get.execute(callback);

    }

    /**
     * 上传单个文件，传file 对象
     *
     * @param url
     * @param tag
     * @param file
     * @param callback
     * @param <T>
     */
    public static <T> void uploadFile(String url, final Object tag, File file, final JsonCallback<T> callback) {

        if (!AcNetStateUtil.haveNet(MyApplication.getContext())) {
            Toast.makeText(MyApplication.getContext(), "没有网络,检查一下您的网络吧", Toast.LENGTH_SHORT).show();
            return;
        }
        // No empty-url check here; the file is sent as the multipart field "image".
        PostRequest<T> post = OkGo.<T>post(url)//
                .tag(tag)//
                .params("image", file)//
                .isMultipart(true);//强制使用multipart/form-data表单上传

        post.execute(callback);
    }

    /**
     * 上传多个文件
     *
     * @param callback
     * @param <T>
     */
    public static <T> void uploadFileList(String url, final Object tag, List<File> filses, final JsonCallback<T> callback) {

        if (!AcNetStateUtil.haveNet(MyApplication.getContext())) {
            Toast.makeText(MyApplication.getContext(), "没有网络,检查一下您的网络吧", Toast.LENGTH_SHORT).show();
            return;
        }
        // Every file goes under the same field name "image[]", in list order.
        PostRequest<T> post = OkGo.<T>post(url)//
                .tag(tag)//
                .addFileParams("image[]", filses)//多文件上传
                .isMultipart(true);//强制使用multipart/form-data表单上传

        post.execute(callback);

    }

    /**
     * 压缩并上传多个图片
     *
     * @param callback
     * @param <T>
     */
    public static <T> void uploadImageList(String url, final Object tag, List<String> photoList, final JsonCallback<T> callback) {

        if (!AcNetStateUtil.haveNet(MyApplication.getContext())) {
            Toast.makeText(MyApplication.getContext(), "没有网络,检查一下您的网络吧", Toast.LENGTH_SHORT).show();
            return;
        }
        List<File> files = new ArrayList<>();
        // Each path is compressed on the calling thread before the request starts, and the path
        // returned by compressImage is uploaded instead of the original.
        for (int i = 0; i < photoList.size(); i++) {
            File file = new File(ImageUtil.compressImage(photoList.get(i)));
            files.add(file);
        }
        PostRequest<T> post = OkGo.<T>post(url)//
                .tag(tag)//
                .addFileParams("image[]", files)//多文件上传
                .isMultipart(true);//强制使用multipart/form-data表单上传

        post.execute(callback);

    }

    /**
     * 下载文件
     *
     * @param url
     * @param tag
     * @param fileDir  文件保存目录
     * @param fileName 文件名
     */
    public static void downloadFile(String url, final String tag, String fileDir, String fileName) {
        // No connectivity check, and nothing is reported to the caller; start, progress, success,
        // error and finish are only logged.
        OkGo.<File>get(url)//
                .tag(tag)//
                .execute(new FileCallback(fileDir, fileName) {  //文件路径，文件名
                    @Override
                    public void onStart(Request<File, ? extends Request> request) {
                        super.onStart(request);
                        LogUtil.e("down-->开始下载文件");
                    }

                    @Override
                    public void onSuccess(Response<File> response) {
                        LogUtil.e("down-->下载文件成功" + response.body().getAbsolutePath());

                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                        LogUtil.e("下载文件完成");
                    }

                    @Override
                    public void onError(Response<File> response) {
                        super.onError(response);

                        LogUtil.e("下载文件出错" + response.message());
                    }

                    @Override
                    public void downloadProgress(Progress progress) {
                        super.downloadProgress(progress);
                        LogUtil.e("文件下载的进度" + progress.fraction);
                    }
                });
    }

    /**
     * 将url和map数据拼接成一个String
     *
     * @param url
     * @param map
     * @return
     */
    public static String makeUrlToString(String url, Map<String, String> map) {
        // A null map returns the url unchanged.
        if (map == null)
            return url;

        StringBuilder u = new StringBuilder();
        // A "?" is added only when the url has none. Each entry is then prefixed with "&", so
        // "a/b" with {x=1} becomes "a/b?&x=1" and "a/b?y=2" becomes "a/b?y=2&x=1".
        if (!url.contains("?")) {
            u.append(url).append("?");
        } else {
            u.append(url);
        }

        for (Map.Entry<String, String> entry : map.entrySet()) {
            // Keys and values are appended without URL encoding, in the map's iteration order.
            u.append("&").append(entry.getKey()).append("=").append(entry.getValue());
        }

        return u.toString();
    }
}
