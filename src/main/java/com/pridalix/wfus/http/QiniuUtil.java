/*
 * Uploads one file to Qiniu storage in two steps. uploadFile stores the file, key and callback on
 * the instance and requests an upload token with an AES-encrypted POST carrying the current user's
 * id. The token reply triggers uploadQFile, which compresses the file unless it ends in .gif or
 * .mp4, builds a key when none was given, and puts the file through a Qiniu UploadManager. Because
 * state lives in instance fields, a second uploadFile on the same instance before the first
 * finishes replaces the file, key and callback used by the pending steps. Static helpers build
 * storage keys from a prefix, the date and the file's content hash.
 */
package com.pridalix.wfus.http;

import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lzy.okgo.model.Response;
import com.qiniu.android.http.ResponseInfo;
import com.qiniu.android.storage.Configuration;
import com.qiniu.android.storage.UpCompletionHandler;
import com.qiniu.android.storage.UpProgressHandler;
import com.qiniu.android.storage.UploadManager;
import com.qiniu.android.storage.UploadOptions;
import com.pridalix.wfus.app.AppGlobal;
import com.pridalix.wfus.been.Qiniu;
import com.pridalix.wfus.constant.ApiConstant;
import com.pridalix.wfus.http.callbck.JsonCallback;
import com.pridalix.wfus.utils.DateUtil;
import com.pridalix.wfus.utils.Etag;
import com.pridalix.wfus.utils.ImageUtil;
import com.pridalix.wfus.utils.LogUtil;
import com.pridalix.wfus.utils.ParseUtil;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 七牛云上传文件
 */
public class QiniuUtil {
    /**
     * When null at upload time it is replaced by a key generated under FILE_NAME_04; the next
     * uploadFile call overwrites it.
     */
    private String key;//保存到七牛的key
    /**
     * These four prefixes are meant as the first segment of a key built by getKey; only
     * FILE_NAME_04 is used in this class.
     */
    public static String FILE_NAME_01 = "authentication";
    public static String FILE_NAME_02 = "personal";
    public static String FILE_NAME_03 = "information";
    public static String FILE_NAME_04 = "other";
    private File file;
    private  OnUploadCallBack onUploadCallBack;
    public void uploadFile(File file, String key, OnUploadCallBack onUploadCallBack) { //文件,文件七牛key,回调
        this.key = key;
        this.file = file;

        this.onUploadCallBack = onUploadCallBack;
        getQToken();
    }

    private void getQToken() {
        //params 加密
        Map<String, String> map = new HashMap<String, String>();
        // Requires a logged-in user. The map is sent only as the encrypted JSON body; the null map
        // passed below becomes an empty one, so nothing is added to the url.
        map.put("id", AppGlobal.getUser().getId());
        Gson gson = new Gson();
        String toJson = gson.toJson(map);
        OkUtil.postRequest(ApiConstant.QINIU_TOKEN, "七牛token", null,toJson, new JsonCallback<ResponseBean<String>>() {

            @Override
            public void onSuccess(Response<ResponseBean<String>> response) {
                // The token reply's data is converted by ParseUtil.parseNet into a Qiniu bean,
                // whose qtoken is then used for the upload.
                Qiniu qiniu = ParseUtil.parseNet(response.body().data/* 获取服务器返回的Token */, new TypeToken<ResponseBean<Qiniu>>() {
                });
                uploadQFile(qiniu.getQtoken());
            }

            @Override
            public void onError(Response<ResponseBean<String>> response) {
                super.onError(response);
                // A token failure is reported with the original file's path.
                if (onUploadCallBack!=null)onUploadCallBack.onFail("获取qtoken失败",file.getAbsolutePath());
            }
        });
    }

    private void uploadQFile(String token) {
        // A null file ends the flow without any callback.
        if (file==null)return;
        File file1;
        // Only a case-sensitive .gif or .mp4 suffix skips compression. Any other file, such as
        // photo.jpg or clip.MP4, is compressed and the returned path is uploaded.
        if (this.file.getAbsolutePath().endsWith(".gif")){
            file1 = this.file;
            LogUtil.i("qiniu-->path11111:"+this.file.getAbsolutePath());
        }else if(this.file.getAbsolutePath().endsWith(".mp4")){
            file1 = this.file;
            LogUtil.i("qiniu-->mp4---path11111:"+this.file.getAbsolutePath());
        }else {
            file1 = new File(ImageUtil.compressImage(this.file.getPath()));
            LogUtil.i("qiniu-->path22222:"+this.file.getAbsolutePath());
        }
        final File upFile = file1;
        LogUtil.i("qiniu-->path:"+upFile.getAbsolutePath()+"--"+this.file.getAbsolutePath()+"--"+this.file.getPath()+"--"+this.file.length());
        /** 参数摘要
         * mime 上传数据的mimeType
         * params 自定义参数 key 必须以 x: 开始
         * checkCrc 是否验证crc32
         * progressHandler 上传进度
         * cancellationSignal 取消上传标识
         */
        UploadOptions options = new UploadOptions(null, null, true, new UpProgressHandler() {
            @Override
            public void progress(String key, double percent) {
                // Progress reports the original file's path, not the compressed copy's.
                if (onUploadCallBack!=null)onUploadCallBack.progress(key,percent,QiniuUtil.this.file.getAbsolutePath());
            }
        }, null);

        /** 参数摘要
         * connectTimeout 上传链接超时设置
         * responseTimeout 服务器相应超时设置
         */
        Configuration configuration = new Configuration.Builder()
                .connectTimeout(10)// 链接超时 10秒
                .responseTimeout(60) // 服务器响应超时 60秒
                .build();

        /** 上传实例化
         * 这里配置两个参数
         * 1、connectTimeout 上传链接超时时间
         * 2、responseTimeout 服务器响应超时
         */
        UploadManager uploadManager = new UploadManager(configuration);
        // A generated key looks like other/yyyyMMdd/<etag>.<ext>; a caller-supplied key is used as
        // is.
        if (key==null)key = getKey(upFile,FILE_NAME_04);//文件在七牛的key,多级地址用“/”分隔
        LogUtil.i(" qiniu-->"+key+"---"+upFile.getAbsolutePath());
        uploadManager.put(upFile, key, token, new UpCompletionHandler() {
            @Override
            public void complete(String key, ResponseInfo info, JSONObject response) {
                if (info.isOK()) {
                    Log.i("qiniu", "qiniu-->Upload Success"+response.toString());
                    if (onUploadCallBack != null) {
                        try {
                            // Success reports the key read from Qiniu's response together with the
                            // path of the file actually uploaded, which may be the compressed
                            // copy.
                            onUploadCallBack.onSuccess(response.getString("key"),upFile.getAbsolutePath());
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }

                } else {
                    Log.i("qiniu", "qiniu-->Upload Fail");
                    if(response!=null) {
                        try {
                            // A "file exists" error is reported with that message and the uploaded
                            // file's path, and returns before the generic failure below.
                            if ("file exists".equals(response.getString("error"))) {
                                if (onUploadCallBack != null)onUploadCallBack.onFail(response.getString("error"),upFile.getAbsolutePath());
                                return;
                            }
                        }catch (JSONException e){
                            e.printStackTrace();
                        }
                    }
                    // Other failures append the response to the message, which reads null when
                    // there was no response, and report the original file's path.
                    if (onUploadCallBack != null)onUploadCallBack.onFail("上传失败："+response,file.getAbsolutePath());
                }
                Log.i("qiniu", "qiniu-->"+key + "-----" + info + "-----" + response);
            }
        }, options);
    }


    /**
     * 获取文件的hash值，失败时用时间加随机数代替
     *
     * @param file
     * @return
     */
    public static String getFileName(File file) {
        // The fallback name is the current time to the second plus a random 0 to 99999; it is
        // replaced by the Etag hash whenever the file can be read.
        int random = (int) (Math.random()*100000);
        String SerialNumber = DateUtil.getCurrentDate("yyyyMMddHHmmss")+random;
        try {
            SerialNumber = Etag.file(file);
        }catch (IOException ie){
            ie.printStackTrace();
        }
        return SerialNumber;
    }


    /**
     * 获取文件在七牛的key
     *
     * @param file
     * @return
     */
    public static String getKey(File file,String name) {
        LogUtil.i("qiniu-->getKey========:"+file.getName()+"----"+file.getAbsolutePath());
        // For name "other" and file a.png, the key is other/<today as yyyyMMdd>/<hash>.png. A name
        // without a dot yields the whole name as the extension, for example readme gives
        // <hash>.readme.
        return  name + "/" + DateUtil.getCurrentDate("yyyyMMdd") +"/"+ getFileName(file) +"."+ getExtensionName(file.getName());
    }

    /**
     * 获取插件apk在七牛的key
     *
     * @param file
     * @return
     */
    public static String getKeyPlugin(File file,String name) {
        // The file argument is ignored, so the same name on the same day always gives the same
        // key.
        return  name + "/" + DateUtil.getCurrentDate("yyyyMMdd") +"/"+ "plug.apk";
    }

    /**
     * 获取文件扩展名
     */
    public static String getExtensionName(String filename) {
        if ((filename != null) && (filename.length() > 0)) {
            int dot = filename.lastIndexOf('.');
            // Keeps the text after the last dot, so "a.tar.gz" gives "gz"; with no dot, or a dot
            // at the end such as "name.", the input is returned unchanged.
            if ((dot > -1) && (dot < (filename.length() - 1))) {
                filename = filename.substring(dot + 1);
            }
        }
        return filename;
    }

    /**
     * 获取文件大小
     *
     * @return 字节
     */
    private long getFileSize(File f) throws Exception {
        long size = 0;
        if (f.exists()) {
            FileInputStream fis;
            fis = new FileInputStream(f);
            // available() gives the number of bytes the stream reports as readable, used here as
            // the size.
            size = fis.available();
        } else {
            // A missing file is created empty and 0 is returned.
            f.createNewFile();
            Log.e("获取文件大小", "文件不存在!");
        }
        return size;
    }

    /**
     * 上传回调接口
     */
    public interface OnUploadCallBack {
        void progress(String key, double percent,String path);       //上传进度(上传文件七牛key,上传进度,path)
        void onSuccess(String key,String path);              //上传成功(七牛key,path)
        void onFail(String error,String path);               //上传失败(errorMessage,path)
    }
}
