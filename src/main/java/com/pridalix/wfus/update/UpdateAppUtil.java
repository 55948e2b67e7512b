/*
 * Checks the server for a newer app release and shows an update dialog. getAPPServerVersion sends
 * the installed version name to the version endpoint when a network is present, and hands the
 * download URL, version, description and an update mode to a callback. updateApp uses that
 * callback to skip a version the user chose to ignore and, when more is true, adds an
 * UpdateDiaLogFragment to MainActivity. The dialog's confirm action opens the URL through
 * OtherAppUtil.openWeb.
 */
package com.pridalix.wfus.update;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import com.telberia.library.utils.AcNetStateUtil;
import com.google.gson.reflect.TypeToken;
import com.lzy.okgo.model.Response;
import com.orhanobut.hawk.Hawk;
import com.pridalix.wfus.activity.MainActivity;
import com.pridalix.wfus.been.Version;
import com.pridalix.wfus.constant.ApiConstant;
import com.pridalix.wfus.http.OkUtil;
import com.pridalix.wfus.http.ResponseBean;
import com.pridalix.wfus.http.callbck.JsonCallback;
import com.pridalix.wfus.utils.OtherAppUtil;
import com.pridalix.wfus.utils.ParseUtil;
import com.pridalix.wfus.utils.StringUtil;
import com.pridalix.wfus.utils.ToastUtil;

import java.util.HashMap;
import java.util.Map;

public class UpdateAppUtil {

    /**
     * Returns the installed versionCode, or 0 if the package lookup fails.
     */
    public static int getAPPLocalVersion(Context ctx) {
        int versioncode = 0;
        PackageManager packageManager = ctx.getPackageManager();
        PackageInfo packageInfo;
        try {
            packageInfo = packageManager.getPackageInfo(ctx.getPackageName(), 0);
            String versioncodeName = packageInfo.versionName;
            versioncode = packageInfo.versionCode; // 版本代码
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return versioncode;
    }

    /**
     * Returns the installed versionName, or an empty string if the lookup fails; this is the value
     * sent to the server.
     */
    public static String getAPPLocalVersionName(Context ctx) {
        String versionName = "";
        PackageManager packageManager = ctx.getPackageManager();
        PackageInfo packageInfo;
        try {
            packageInfo = packageManager.getPackageInfo(ctx.getPackageName(), 0);
            versionName = packageInfo.versionName;
            int versioncode = packageInfo.versionCode; // 版本代码
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return versionName;
    }

    /**
     * updateState is "2" when the server marks the release as an update and "1" otherwise; the
     * dialog uses it to decide whether the cancel button is shown.
     */
    public interface VersionCallBack {
        //瘦身显示 最新版本地址 ，版本号，提示信息
        void callBack(String versionUrl, String version, String info ,String updateState);
    }

    public static void getAPPServerVersion(final Context context, final VersionCallBack versionCallBack) {
        //网络没连接就不做处理
        if (AcNetStateUtil.getNetType(context) == -1) {
            return;
        }
        Map<String,String> map=new HashMap<>();
        // The server receives the local version name and api_source 1.
        map.put("version","" + getAPPLocalVersionName(context));
        map.put("api_source","1");
        OkUtil.getRequets(ApiConstant.VERSION_INFO, "检测版本", map, new JsonCallback<ResponseBean<String>>() {
            @Override
            public void onSuccess(Response<ResponseBean<String>> response) {
                Version version = ParseUtil.parseNet(response.body().data, new TypeToken<ResponseBean<Version>>() {
                });
                // A null parse result means no callback; a non-null one always calls back.
                if (version!=null) {
                    // isUpdate "1" maps to state "2" (no cancel button, and confirm does not close
                    // the dialog); anything else, including null, maps to "1".
                    String updata = "1".equals(version.getIsUpdate()) ? "2" : "1";
                    versionCallBack.callBack(version.getAppUrl(), version.getVersion(), version.getDescription(), updata);
                }
            }
        });
    }
    /**
     * Set to true inside the version callback; because it is static, it keeps that value for later
     * calls.
     */
    static boolean hasUpdate ;

    /**
     * @param more    用于区分手动点击 和自动检测
     */
    public static boolean updateApp(final Context context, int version, final boolean more) {
        getAPPServerVersion(context, new VersionCallBack() {
            @Override
            public void callBack(final String versionUrl, final String version, String info, String updataState) {

                hasUpdate = true ;
                // A skipped version is stored under "ignore_version". An exact string match with
                // the offered version shows no dialog, in either mode.
                if (Hawk.contains("ignore_version")){
                    String lastString = Hawk.get("ignore_version");
                    if (lastString.equals(version)){
                        return;
                    }
                }

                // Only when more is true is a dialog shown; otherwise the callback just sets
                // hasUpdate.
                if (more) {
                    // The title is the version plus a fixed suffix; the dialog's ignore action
                    // strips that suffix again to recover the version for "ignore_version".
                    UpdateDiaLogFragment updateDiaLogFragment = new UpdateDiaLogFragment(updataState, version + "版本更新", info, new ConfrimCancleCallback() {
                        @Override
                        public void confirm() {
                            // Only links starting with "http" are opened; any other link shows an
                            // error toast.
                            if (!StringUtil.isEmpty(versionUrl) && versionUrl.startsWith("http")) {
                                String url = versionUrl;
                                OtherAppUtil.openWeb(context,url);
                            } else {
                                ToastUtil.showShort(context,"下载链接异常");
                            }
                        }

                        @Override
                        public void cancle() {

                        }
                    });
                    ((MainActivity)context).getSupportFragmentManager().beginTransaction().add(updateDiaLogFragment, "dialog").commitAllowingStateLoss();
                }
            }
        });
        return hasUpdate ;
    }


}
