/*
 * A started and bound service. When created, it records the screen size and status bar height in
 * AppGlobal. A start intent with type 1 syncs the local city database with the server: on the
 * first run it calls DatabaseUtil.packDataBase once, then it requests changes since the stored
 * "city_max" marker, applies each city's add, update or delete, and stores the new marker. A
 * separate path compares the server's plugin version with the stored one and downloads the plugin
 * file when the server's version is higher. Binding returns an AppBinder that gives back this
 * service instance.
 */
package com.pridalix.wfus.server;

import android.app.Service;
import android.content.Intent;
import android.os.Binder;
import android.os.IBinder;
import android.util.DisplayMetrics;
import android.util.Log;

import com.telberia.library.utils.AcStringUtil;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lzy.okgo.model.Response;
import com.pridalix.wfus.app.AppGlobal;
import com.pridalix.wfus.been.City;
import com.pridalix.wfus.been.PluginVersion;
import com.pridalix.wfus.been.databeen.CityData;
import com.pridalix.wfus.constant.ApiConstant;
import com.pridalix.wfus.db.DatabaseUtil;
import com.pridalix.wfus.db.city.CityDao;
import com.pridalix.wfus.http.OkUtil;
import com.pridalix.wfus.http.ResponseBean;
import com.pridalix.wfus.http.callbck.JsonCallback;
import com.pridalix.wfus.plugin.PluginConstant;
import com.pridalix.wfus.utils.AppUtil;
import com.pridalix.wfus.utils.LogUtil;
import com.pridalix.wfus.utils.ParseUtil;
import com.pridalix.wfus.utils.SPUtils;
import com.pridalix.wfus.utils.StringUtil;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class AppServer extends Service {
    /**
     * One binder object per service instance, returned from every onBind call.
     */
    private AppBinder appBinder = new AppBinder();
    public final static String CHANNEL_ID_STRING = "wfwl168";
    public final static String TYPE = "type";

    public AppServer() {

    }

    @Override
    public IBinder onBind(Intent intent) {
        LogUtil.i("AppServer-->onBind");
        return appBinder;
    }


    @Override
    public void onCreate() {
        super.onCreate();
        LogUtil.i("AppServer-->onCreate");
        DisplayMetrics dm = getResources().getDisplayMetrics();
        AppGlobal.screenHeight = dm.heightPixels;
        // screenWeight receives the width in pixels.
        AppGlobal.screenWeight = dm.widthPixels;
        AppGlobal.statusBarHeight = AppUtil.getStatusBarHeight(this);
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // A restarted service can receive a null intent, and then no work is dispatched.
        if (intent != null) {
            // A missing extra gives 0, which makeType ignores.
            int type = intent.getIntExtra(TYPE, 0);
            LogUtil.i("AppServer-->onStartCommand" + flags + "--" + startId + "--" + type);
            makeType(type);
        }
        return super.onStartCommand(intent, flags, startId);
    }

    private void makeType(int type) {
        // Only type 1 does anything; any other value does nothing.
        if (type == 1) {
            initCityData();
        }
    }

    private void initCityData() {
        // The default is true, so the first call on a fresh install takes this branch.
        boolean isFirstIn = SPUtils.getBoolean(this, "city_first", true);
        LogUtil.i("AppServer-->initCityData-->isFirstIn:" + isFirstIn);
        if (isFirstIn) {
            // The flag is cleared before packDataBase runs, so this branch runs at most once even
            // if packing throws.
            SPUtils.putBoolean(this, "city_first", false);
            DatabaseUtil.packDataBase(this);
        }
        // The incremental sync runs on every type 1 start, including the first.
        quickData();
    }

    private void quickData() {
        //首先获取本地的code
        String max = SPUtils.getString(this, "city_max", "1");
        Map<String, String> map = new HashMap<>();
        OkUtil.getRequets(ApiConstant.CITY_LIST + max, "地区更新", map, new JsonCallback<ResponseBean<String>>() {
            @Override
            public void onSuccess(Response<ResponseBean<String>> response) {
                // The data string is parsed into CityData; a null result ends the callback without
                // touching the database or the marker.
                CityData cityData = ParseUtil.parseNet(response.body().data, new TypeToken<ResponseBean<CityData>>() {
                });
                if (cityData == null) {
                    return;
                }
                List<City> citys = cityData.getFrontUsCitiesQueryVo();
                Log.i("ccg", "test-->" + citys.size());
                CityDao cityDao = new CityDao(AppServer.this);
                for (City city : citys
                ) {
                    // The per-city flag decides the action: null or "0" skips the city, "1"
                    // inserts or updates it, "2" deletes it by id, and any other value is also
                    // skipped.
                    if (city.getOpeningFlag() == null || ("0").equals(city.getOpeningFlag())) {
                        continue;
                    }
                    if ("1".equals(city.getOpeningFlag())) {
                        cityDao.addOrUpdate(city);
                    } else if ("2".equals(city.getOpeningFlag())) {
                        cityDao.delete(city.getId());
                    }
                }
                // The in-memory list is refreshed once, after all rows have changed.
                AppGlobal.updateCityList();
                // The marker is stored last, so an early return leaves the old marker and the same
                // range is requested next time.
                SPUtils.putString(AppServer.this, "city_max", cityData.getMaxVersion());
            }

            @Override
            public void onError(Response<ResponseBean<String>> response) {
                super.onError(response);
            }
        });

    }

    //-----------------------插件更新后续--------------
    private void qureDataPlugin() {
        Map<String, String> map = new HashMap<>();
        // The request body becomes the JSON {"args":"1"}.
        map.put("args", "1");
        String json = new Gson().toJson(map);
        OkUtil.postRequest(ApiConstant.PLUGIN, "", null, json, new JsonCallback<ResponseBean<String>>() {
            @Override
            public void onSuccess(Response<ResponseBean<String>> response) {
                PluginVersion plugin = ParseUtil.parseNet(response.body().data, new TypeToken<ResponseBean<PluginVersion>>() {
                });
                if (plugin == null) {
                    return;
                }
                String version = plugin.getVersion();
                // Empty or non-numeric version strings are dropped here, which guards the parseInt
                // below.
                if (StringUtil.isEmpty(version) || !AcStringUtil.isNumeric(version)) {
                    return;
                }
                // Only URLs beginning with "http" are downloaded; this prefix also matches
                // "https".
                if (StringUtil.isEmpty(plugin.getUrl()) || !plugin.getUrl().startsWith("http")) {
                    return;
                }
                int serverVersion = Integer.parseInt(version);
                // With no stored value the local version is PluginConstant.VERSION, 2. For
                // example, a server version of "3" gives 3 > 2 and starts a download, while "2"
                // does nothing.
                int localVersion = SPUtils.getInt(AppServer.this, "plugin_version", PluginConstant.VERSION);
                if (serverVersion > localVersion) {
                    qureDataDown(plugin.getUrl());
                    // The stored version is raised once downloadFile returns, so this version is
                    // not fetched again on later checks.
                    SPUtils.putInt(AppServer.this, "plugin_version", serverVersion);
                }
            }

            @Override
            public void onError(Response<ResponseBean<String>> response) {
                super.onError(response);
            }
        });
    }

    private void qureDataDown(String url) {
        // The file is saved to PluginConstant.filePath as plug.apk, which is the location
        // fileFullPath names.
        OkUtil.downloadFile(url, "uploadFile",
                PluginConstant.filePath, "plug.apk");
    }

    /**
     * Lets a client in the same process reach the service object directly after binding.
     */
    public class AppBinder extends Binder {
        public AppServer getService() {
            return AppServer.this;
        }
    }
}
