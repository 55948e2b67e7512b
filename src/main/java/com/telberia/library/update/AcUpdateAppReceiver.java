/*
 * Receives DownloadManager broadcasts. On completion it looks up the download tracked in
 * AcDownloadAppUtils: a failed download is removed, and a successful one is opened with the
 * package installer. A click on the download notification opens the system downloads list.
 * installApk repeats the installer launch without checking any download state, and checkIsAndroid
 * calls it only when the app is allowed to install packages.
 */
package com.telberia.library.update;

import android.app.DownloadManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.util.Log;

import androidx.core.content.FileProvider;

import java.io.File;

public class AcUpdateAppReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        Log.e("下载完成","下载完成");
        Cursor cursor = null;
        try {
            if (DownloadManager.ACTION_DOWNLOAD_COMPLETE.equals(intent.getAction())) {
                // The id comes from AcDownloadAppUtils, not from the broadcast extras. Every
                // completion broadcast therefore checks the latest tracked download, and -1 means
                // none was enqueued.
                if(AcDownloadAppUtils.downloadUpdateApkId >= 0) {
                    long completeDownLoadId = AcDownloadAppUtils.downloadUpdateApkId;
                    DownloadManager.Query query = new DownloadManager.Query();
                    query.setFilterById(completeDownLoadId);
                    DownloadManager dm = (DownloadManager) context.getSystemService(Context.DOWNLOAD_SERVICE);
                    cursor = dm.query(query);
                    // An empty cursor, for example a download already removed, leads to no action.
                    if (cursor.moveToFirst()) {
                        int status = cursor.getInt(cursor.getColumnIndex(DownloadManager.COLUMN_STATUS));
                        if (status == DownloadManager.STATUS_FAILED) {//下载失败
                            // The failed download record is removed, while the static id keeps its
                            // value.
                            dm.remove(completeDownLoadId);
                        }else if (status == DownloadManager.STATUS_SUCCESSFUL && AcDownloadAppUtils.downloadUpdateApkFilePath != null) {
                            // 安装文件
                            Intent intent1 = new Intent();
                            intent1.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            intent1.setAction(Intent.ACTION_VIEW);

                            File file = new File(AcDownloadAppUtils.downloadUpdateApkFilePath);
                            Uri fileUri = null;
                            // From API 24 the installer gets a FileProvider content URI, and the
                            // file must lie under a path the provider shares. Older versions get a
                            // plain file URI.
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                                // 授权地址为 包名.fileprovider，需与清单文件中配置的authorities一致
                                fileUri = FileProvider.getUriForFile(context,
                                        context.getPackageName() + ".fileprovider", file);
                                // 给目标应用一个临时授权
                                intent1.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                            } else {
                                fileUri = Uri.fromFile(file);
                            }
                            intent1.setDataAndType(fileUri, "application/vnd.android.package-archive");
                            // NEW_TASK was set above because a receiver's Context is not an
                            // Activity.
                            context.startActivity(intent1);

                        }
                    }
                }
            } else if (DownloadManager.ACTION_NOTIFICATION_CLICKED.equals(intent.getAction())) {
                // This branch runs only if the receiver is also registered for the
                // notification-click action.
                context.startActivity(new Intent(DownloadManager.ACTION_VIEW_DOWNLOADS));
            }
        }catch (Exception e){
            // Exceptions, including FileProvider rejecting the path, are only logged, so the
            // installer simply does not open.
            e.printStackTrace();
        }finally {
            // The cursor is closed on every path, including after an exception.
            if (cursor!=null){
                cursor.close();
            }
        }
    }

    /**
     * 开启安装
     */
    public void installApk(Context context){
        // downloadUpdateApkFilePath must be non-null here, otherwise the File constructor throws
        // NullPointerException.
        Intent intent = new Intent();
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.setAction(Intent.ACTION_VIEW);

        File file = new File(AcDownloadAppUtils.downloadUpdateApkFilePath);
        Uri fileUri = null;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            // 授权地址为 包名.fileprovider，需与清单文件中配置的authorities一致
            fileUri = FileProvider.getUriForFile(context,
                    context.getPackageName() + ".fileprovider", file);
            // 给目标应用一个临时授权
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        } else {
            fileUri = Uri.fromFile(file);
        }
        intent.setDataAndType(fileUri, "application/vnd.android.package-archive");
        context.startActivity(intent);
    }

    /**
     * 开启安装
     */
    private void checkIsAndroid(Context context){
        // From API 26 the install starts only if the app may request package installs, and
        // otherwise nothing happens. Earlier versions install directly.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            boolean haveInstallPermission = context.getPackageManager().canRequestPackageInstalls();
            if (haveInstallPermission) {
                installApk(context);
            }
        } else {
            installApk(context);
        }
    }

}
