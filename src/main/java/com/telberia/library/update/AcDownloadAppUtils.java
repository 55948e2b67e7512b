/*
 * Starts APK downloads through the system DownloadManager, or opens the URL in another app when
 * that fails. Two static fields hold the id and target path of the one tracked download.
 * AcUpdateAppReceiver reads both fields when the download finishes, to find the file and start the
 * installer. Both enqueue variants follow the same sequence: cancel the previous download, build
 * the request, compute the path, delete any old file, then enqueue. Any exception sends the URL to
 * downloadForWebView instead.
 */
package com.telberia.library.update;

import android.app.DownloadManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.StrictMode;
import android.text.TextUtils;
import android.util.Log;

import com.telberia.library.utils.AcAppUtil;

import java.io.File;

/**
 * 下载APP工具
 */
public class AcDownloadAppUtils {
    /** 更新app时，当前下载的任务的id */
    public static long downloadUpdateApkId = -1;
    /** 更新app时，当前下载的apk保存的路径 */
    public static String downloadUpdateApkFilePath = null;

    /**
     * 下载更新的APP
     */
    public static void downloadForWebView(Context mContext, String url) {
        // Hands the URL to whatever app handles ACTION_VIEW for it. NEW_TASK lets this work with
        // any Context, not only an Activity.
        Intent intent = new Intent();
        intent.setAction(Intent.ACTION_VIEW);
        Uri content_url = Uri.parse(url);
        intent.setData(content_url);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        mContext.startActivity(intent);
    }

    /**
     * 下载更新的APP
     */
    public static void downloadForAutoInstall(Context mContext, String url, String newFileName, String title) {
        // A null or empty URL does nothing at all, with no fallback.
        if (!TextUtils.isEmpty(url)) {
            try {
                Uri uri = Uri.parse(url);
                DownloadManager downloadManager = (DownloadManager) mContext.getSystemService(Context.DOWNLOAD_SERVICE);
                // Only one update download is tracked. Any earlier enqueued id is removed first,
                // which also cancels that download if it is unfinished.
                if (downloadUpdateApkId != -1) {
                    downloadManager.remove(downloadUpdateApkId);
                }
                DownloadManager.Request request = new DownloadManager.Request(uri);
                //以下设置显示在下载界面
                // 设置为可见和可管理
                request.setVisibleInDownloadsUi(true);

                //通知栏中设置显示标题
                request.setTitle(title);
                request.setDescription("版本更新下载中...");
                //设置下载后文件存放的位置
                String filePath = AcAppUtil.getCachePath(mContext);//获取下载目录
                //路径是否以分隔符结尾
                File downFolder = new File(filePath);
                if (downFolder.getAbsolutePath().endsWith("/")){
                    downloadUpdateApkFilePath = filePath + newFileName;
                }else{
                    // Example: cache path "/data/cache" and name "app.apk" give
                    // "/data/cache/app.apk".
                    downloadUpdateApkFilePath = filePath + File.separator + newFileName;
                }
                Log.e("downilePath", downloadUpdateApkFilePath);
                // Any earlier file at this path is removed first. The result is ignored, so a
                // missing file is not an error.
                deleteFile(downloadUpdateApkFilePath);
                request.setDestinationUri(Uri.parse("file://" + downloadUpdateApkFilePath));
                // The id is stored statically so AcUpdateAppReceiver can query this download when
                // the completion broadcast arrives.
                downloadUpdateApkId = downloadManager.enqueue(request);
            } catch (Exception e) {
                e.printStackTrace();
                // Any failure, for example a URL that DownloadManager.Request rejects because it
                // is not HTTP or HTTPS, falls back to opening the URL externally.
                downloadForWebView(mContext,url);
            }
        }
    }

    /**
     * 下载更新的APP
     */
    public static void downloadForAutoInstall2(Context mContext, String url, String newFileName, String title) {
        if (!TextUtils.isEmpty(url)) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                StrictMode.VmPolicy.Builder builder = new StrictMode.VmPolicy.Builder();
                StrictMode.setVmPolicy(builder.build());
            }
            try {
                Uri uri = Uri.parse(url);
                DownloadManager downloadManager = (DownloadManager) mContext.getSystemService(Context.DOWNLOAD_SERVICE);
                if (downloadUpdateApkId != -1) {
                    downloadManager.remove(downloadUpdateApkId);
                }
                DownloadManager.Request request = new DownloadManager.Request(uri);
                //以下设置显示在下载界面
                // 设置为可见和可管理
                request.setVisibleInDownloadsUi(true);
                //通知栏中设置显示标题
                request.setTitle(title);
                request.setDescription("版本更新下载中...");
                request.setVisibleInDownloadsUi(true);
                // The download may run while the device is in use and not charging. These setters
                // exist only from API 24.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N){
                    request.setRequiresDeviceIdle(false);
                    request.setRequiresCharging(false);
                }
                // MIME类型指定有权处理下载的文件的应用程序。
                request.setMimeType("application/vnd.android.package-archive");
                // 设置通知到通知栏的信息显示
                request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE);
                //设置下载后文件存放的位置
                String filePath = AcAppUtil.getCachePath(mContext);//获取下载目录
                //路径是否以分隔符结尾
                File downFolder = new File(filePath);
                if (downFolder.getAbsolutePath().endsWith("/")) {
                    downloadUpdateApkFilePath = filePath + newFileName;
                } else {
                    downloadUpdateApkFilePath = filePath + File.separator + newFileName;
                }
                Log.e("downilePath", downloadUpdateApkFilePath);
                deleteFile(downloadUpdateApkFilePath);
                request.setDestinationUri(Uri.parse("file://" + downloadUpdateApkFilePath));
                // allowScanningByMediaScanner exists only from API 11.
                if (Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.HONEYCOMB){
                    request.allowScanningByMediaScanner();
                }
                // The downloads screen opens before the request is enqueued. If this launch
                // throws, enqueue is skipped and the catch falls back to the browser.
                mContext.startActivity(new Intent(DownloadManager.ACTION_VIEW_DOWNLOADS));
                downloadUpdateApkId = downloadManager.enqueue(request);
            } catch (Exception e) {
                e.printStackTrace();
                downloadForWebView(mContext,url);
            }
        }
    }

    /**
     * Returns false when no file existed or it could not be deleted.
     */
    private static boolean deleteFile(String fileAbsolute) {
        File file = new File(fileAbsolute);
        return file.delete();
    }
}
