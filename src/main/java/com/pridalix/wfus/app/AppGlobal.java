package com.pridalix.wfus.app;

import android.content.Context;
import android.content.pm.PackageInfo;

import com.pridalix.wfus.been.City;
import com.pridalix.wfus.been.Details;
import com.pridalix.wfus.been.User;
import com.pridalix.wfus.db.UserDao;
import com.pridalix.wfus.db.city.CityDao;
import com.pridalix.wfus.utils.GsonUtil;
import com.pridalix.wfus.utils.SPUtils;
import com.pridalix.wfus.utils.StringUtil;
import com.pridalix.wfus.utils.WfUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

/**
 * Session state of the app. What must outlive a restart is stored, never only held in memory:
 * the tokens and the current city in SPUtils, the user in the user table (UserDao), whose id is
 * kept under "user_id". The city list comes from the city database (CityDao) that AppServer keeps
 * in sync. The public fields are runtime-only values set by AppServer and IMManager.
 */
public class AppGlobal {

    private static final String KEY_TOKEN = "token";
    private static final String KEY_REFRESH_TOKEN = "refresh_token";
    private static final String KEY_TOKEN_RYUN = "token_ryun";
    private static final String KEY_TOKEN_GOOGLE = "token_google";
    private static final String KEY_USER_ID = "user_id";
    private static final String KEY_DEVICE_CODE = "device_code";
    private static final String KEY_CURRENT_CITY = "current_city";

    /**
     * City filter of the community and news lists; "0" means all cities.
     */
    public static String citiesId = "0";

    public static boolean isConnectRongYun = false;
    public static int connectRongYunCode;
    public static String userRongYun = "";

    /**
     * Display size in px and status bar height, set when AppServer is created.
     */
    public static int screenHeight;
    public static int screenWeight;
    public static int statusBarHeight;

    // Caches of stored values; loaded from storage on first use.
    private static User user;
    private static boolean userLoaded;
    private static City currentCity;
    private static List<City> cityList;
    private static String version;

    private static Context context() {
        return MyApplication.getContext();
    }

    // ---------------- login ----------------

    /**
     * Logged in while a user and a token are stored.
     */
    public static boolean isLogin() {
        return getUser() != null && !StringUtil.isEmpty(getToken());
    }

    /**
     * The logged-in user, or null.
     */
    public static synchronized User getUser() {
        if (!userLoaded) {
            String id = SPUtils.getString(context(), KEY_USER_ID, null);
            user = StringUtil.isEmpty(id) ? null : UserDao.queryById(id);
            userLoaded = true;
        }
        return user;
    }

    /**
     * Stores u as the logged-in user (a null user changes nothing).
     */
    public static synchronized void updateUser(User u) {
        if (u == null) {
            return;
        }
        UserDao.addOrUpdate(u);
        SPUtils.putString(context(), KEY_USER_ID, u.getId());
        user = u;
        userLoaded = true;
    }

    /**
     * Removes every stored user (login and logout).
     */
    public static synchronized void delleteAllUser() {
        UserDao.deletAll();
        SPUtils.putString(context(), KEY_USER_ID, null);
        user = null;
        userLoaded = true;
    }

    public static boolean isAdminAndInfoAdmin() {
        User u = getUser();
        return u != null && WfUtil.isAdminAndInfoAdmin(u.getIfEmployee());
    }

    /**
     * True when details was published by the logged-in user.
     */
    public static boolean isMyPyblishDetail(Details details) {
        User u = getUser();
        return u != null && details != null && !StringUtil.isEmpty(u.getId()) && u.getId().equals(details.getUserId());
    }

    // ---------------- tokens ----------------

    /**
     * The access token, "" when there is none (it is sent as a header on every request).
     */
    public static String getToken() {
        return SPUtils.getString(context(), KEY_TOKEN, "");
    }

    public static void setToken(String token) {
        SPUtils.putString(context(), KEY_TOKEN, token);
    }

    public static String getRefreshToken() {
        return SPUtils.getString(context(), KEY_REFRESH_TOKEN, "");
    }

    public static void setRefreshToken(String refreshToken) {
        SPUtils.putString(context(), KEY_REFRESH_TOKEN, refreshToken);
    }

    /**
     * Drops the access and refresh token (logout).
     */
    public static void deleteToken() {
        SPUtils.putString(context(), KEY_TOKEN, null);
        SPUtils.putString(context(), KEY_REFRESH_TOKEN, null);
    }

    /**
     * RongCloud connect token, "" when there is none.
     */
    public static String getTokenRyun() {
        return SPUtils.getString(context(), KEY_TOKEN_RYUN, "");
    }

    public static void setTokenRyun(String token) {
        SPUtils.putString(context(), KEY_TOKEN_RYUN, token);
    }

    /**
     * Firebase messaging token, "" when there is none.
     */
    public static String getTokenGoogle() {
        return SPUtils.getString(context(), KEY_TOKEN_GOOGLE, "");
    }

    public static void setTokenGoogle(String token) {
        SPUtils.putString(context(), KEY_TOKEN_GOOGLE, token);
    }

    // ---------------- device ----------------

    /**
     * An id of this installation, made once and kept.
     */
    public static synchronized String getDeviceCode() {
        String code = SPUtils.getString(context(), KEY_DEVICE_CODE, null);
        if (StringUtil.isEmpty(code)) {
            code = UUID.randomUUID().toString().replace("-", "");
            SPUtils.putString(context(), KEY_DEVICE_CODE, code);
        }
        return code;
    }

    /**
     * The app's versionName, "" when unknown.
     */
    public static synchronized String getVersion() {
        if (version == null) {
            try {
                Context c = context();
                PackageInfo info = c.getPackageManager().getPackageInfo(c.getPackageName(), 0);
                version = info.versionName == null ? "" : info.versionName;
            } catch (Exception e) {
                return "";
            }
        }
        return version;
    }

    // ---------------- cities ----------------

    /**
     * The chosen city; an empty City (null id) until one is chosen, never null.
     */
    public static synchronized City getCurrentCity() {
        if (currentCity == null) {
            String json = SPUtils.getString(context(), KEY_CURRENT_CITY, null);
            City city = null;
            if (!StringUtil.isEmpty(json)) {
                try {
                    city = GsonUtil.getGsonInstance().fromJson(json, City.class);
                } catch (Exception ignored) {
                }
            }
            currentCity = city != null ? city : new City();
        }
        return currentCity;
    }

    public static synchronized void setCurrentCity(City city) {
        if (city == null) {
            return;
        }
        currentCity = city;
        SPUtils.putString(context(), KEY_CURRENT_CITY, GsonUtil.getGsonInstance().toJson(city));
    }

    /**
     * All cities of the city database.
     */
    public static synchronized List<City> getCityList() {
        if (cityList == null) {
            cityList = new CityDao(context()).getList();
        }
        return cityList;
    }

    /**
     * The cities that carry an area polygon (maptudes), for locating by coordinates.
     */
    public static List<City> getMaptudesCityList() {
        List<City> list = new ArrayList<>();
        for (City city : getCityList()) {
            if (!StringUtil.isEmpty(city.getMaptudes())) {
                list.add(city);
            }
        }
        return list;
    }

    /**
     * Re-reads the city list after the city database changed (AppServer's sync).
     */
    public static synchronized void updateCityList() {
        cityList = new CityDao(context()).getList();
    }
}
