package com.pridalix.wfus.constant;

import android.os.Environment;

import com.pridalix.wfus.R;

import java.io.File;

/**
 * App-wide constants that are not API addresses (those live in ApiConstant, the module ids in
 * TypeConstant).
 */
public class AppConstant {

    /**
     * Key of the AES wire encoding (AesUtil): request bodies and the data field of responses.
     * This is a local placeholder key for this build and its backend stand-in, not the production
     * secret; a real server needs its own key here. 16 characters give AES-128.
     */
    public static final String AES_KEY = "local-dev-key-16";

    /**
     * Folder where GlideUtil keeps copies of downloaded images (no trailing separator).
     */
    public static String img_path = Environment.getExternalStorageDirectory() + File.separator + "wfwl" + File.separator + "image";

    /**
     * Whether scrolling a home list past its header also pins the filter bar to the top. Off.
     */
    public static boolean isOpenSlidingSetTop = false;

    /**
     * The publish sheet (MainActivity/CouponAdapter.showBottomDialog), four per row. Positions
     * 0-3 open the sub-lists of ALL_NAME_ARRAY, 4 publishes "calling", 5 "package_rrbg", 6 opens
     * the carpool sub-list (row 4 of ALL_NAME_ARRAY) and 7 opens the local services.
     */
    public static final String[] ALL_NAME = {
            "求职招聘", "房屋租售", "二手买卖", "生意转让",
            "电召车", "人肉包裹", "顺风车", "本地服务"
    };
    public static final int[] ALL_IDS = {
            R.mipmap.ic_zhaopinqiuzhi, R.mipmap.ic_fangwuzushou, R.mipmap.ic_ershoumaimai, R.mipmap.ic_shengyizhuanrang,
            R.mipmap.ic_dianzhaoche, R.mipmap.ic_qita_fabu, R.mipmap.ic_qita_fabu2, R.mipmap.ic_bianming
    };

    /**
     * Sub-lists of the publish sheet, row by sheet position; the order of each row is the
     * "position-row" switch in showPopupWindow (e.g. "0-6" candidate_cyqz, "6-1" hitched_rzche).
     * Row 5 is not opened by the sheet (position 5 publishes directly) and stays empty.
     */
    public static final String[][] ALL_NAME_ARRAY = {
            {"餐饮招聘", "美甲招聘", "文职招聘", "按摩招聘", "校园招聘", "其他招聘", "餐饮求职", "其他求职"},
            {"房屋出租", "房屋求租", "商铺出租", "房产出售"},
            {"二手车", "二手物品", "餐馆二手", "微商区"},
            {"餐馆转让", "甲店转让", "按摩转让", "其他转让"},
            {"车找人", "人找车"},
            {}
    };
    public static final int[][] ALL_IDS_ARRAY = {
            {R.mipmap.ic_canyinzhaopin_fabu, R.mipmap.ic_meijiazhaopin_fabu, R.mipmap.ic_wenzhizhaopin_fabu,
                    R.mipmap.ic_anmo_fabu, R.mipmap.ic_xiaoyuan_fabu, R.mipmap.ic_qita_fabu,
                    R.mipmap.ic_canyinqiuzhi_fabu, R.mipmap.ic_qitaqiuzhi_fabu},
            {R.mipmap.ic_fangwuzushou, R.mipmap.ic_fangwuzushou, R.mipmap.ic_fangwuzushou, R.mipmap.ic_fangwuzushou},
            {R.mipmap.ic_ershoumaimai, R.mipmap.ic_ershoumaimai, R.mipmap.ic_ershoumaimai, R.mipmap.ic_ershoumaimai},
            {R.mipmap.ic_canguanzhuanrang_fabu, R.mipmap.ic_jiadianzhuanrangfabu, R.mipmap.ic_anmomeirong_fabu, R.mipmap.ic_qita_fabu2},
            {R.mipmap.ic_dianzhaoche, R.mipmap.ic_dianzhaoche},
            {}
    };

    /**
     * Publish sheet of the "house" list (HomeTwo02Activity): lease_fwcz, ask_fwqz, lease_spcz,
     * sell_fccs by position.
     */
    public static final String[] HOUSE_NAME = {"房屋出租", "房屋求租", "商铺出租", "房产出售"};
    public static final int[] HOUSE_IDS = {R.mipmap.ic_fangwuzushou, R.mipmap.ic_fangwuzushou, R.mipmap.ic_fangwuzushou, R.mipmap.ic_fangwuzushou};

    /**
     * Publish sheet of the "used" list (HomeTwo02Activity): used_car, used_product,
     * used_restaurant, used_wsqu by position.
     */
    public static final String[] USED_NAME = {"二手车", "二手物品", "餐馆二手", "微商区"};
    public static final int[] USED_IDS = {R.mipmap.ic_ershoumaimai, R.mipmap.ic_ershoumaimai, R.mipmap.ic_ershoumaimai, R.mipmap.ic_ershoumaimai};
}
