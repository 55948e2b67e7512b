/*
 * Maps a category id string to the screens, server endpoints and filter headings used for that
 * category, and supplies the display title, the publishing-rule hints and the list-filter
 * parameter name for it. getTypePosition builds a fresh WfMode for an id: it first sets the id and
 * the title from getName, then a switch fills in the list, detail and publish activity classes,
 * the list/detail/publish API constants, the filter headings and a few display flags.
 * setPartPublicHint1 keys on the titles that getName produces, so a title string changed in
 * getName must be changed in the same way there. getPageListParam is separate from the WfMode
 * lookup and returns the query-parameter name that list requests for a category filter on. All
 * members are static and keep no state between calls.
 */
package com.pridalix.wfus.constant;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.pridalix.wfus.R;
import com.pridalix.wfus.activity.detail.DetailActivity;
import com.pridalix.wfus.activity.home.CarpoolActivity;
import com.pridalix.wfus.activity.home.DetailActivity1_1;
import com.pridalix.wfus.activity.home.DetailActivity1_2;
import com.pridalix.wfus.activity.home.DetailActivity1_3;
import com.pridalix.wfus.activity.home.DetailActivity2_1;
import com.pridalix.wfus.activity.home.DetailActivity2_2;
import com.pridalix.wfus.activity.home.DetailActivity2_3;
import com.pridalix.wfus.activity.home.DetailActivity2_4;
import com.pridalix.wfus.activity.home.DetailActivity3_1;
import com.pridalix.wfus.activity.home.DetailActivity3_2;
import com.pridalix.wfus.activity.home.DetailActivity4_1;
import com.pridalix.wfus.activity.home.DetailActivity5_1;
import com.pridalix.wfus.activity.home.DetailActivity6_1;
import com.pridalix.wfus.activity.home.DetailActivity7_1;
import com.pridalix.wfus.activity.home.DetailActivity8;
import com.pridalix.wfus.activity.home.DetailActivityCarpool;
import com.pridalix.wfus.activity.home.DetailActivityExpress;
import com.pridalix.wfus.activity.home.ExpressActivity;
import com.pridalix.wfus.activity.home.HomeTwo01Activity;
import com.pridalix.wfus.activity.home.HomeTwo02Activity;
import com.pridalix.wfus.activity.home.HomeTwo03Activity;
import com.pridalix.wfus.activity.home.HomeTwo04Activity;
import com.pridalix.wfus.activity.home.HomeTwo05Activity;
import com.pridalix.wfus.activity.home.HomeTwo06Activity;
import com.pridalix.wfus.activity.home.HomeTwo07Activity;
import com.pridalix.wfus.activity.home.HomeTwo08Activity;
import com.pridalix.wfus.activity.home.HomeTwo09Activity;
import com.pridalix.wfus.activity.home.HomeTwoJobWantedActivity;
import com.pridalix.wfus.activity.home.HomeTwoRestaurantActivity;
import com.pridalix.wfus.activity.home.HomeTwoServiceActivity;
import com.pridalix.wfus.activity.publish.PublishActivity1;
import com.pridalix.wfus.activity.publish.PublishActivity2;
import com.pridalix.wfus.activity.publish.PublishActivity3;
import com.pridalix.wfus.activity.publish.PublishActivity4;
import com.pridalix.wfus.activity.publish.PublishActivity5;
import com.pridalix.wfus.activity.publish.PublishActivity6;
import com.pridalix.wfus.activity.publish.PublishActivity7;
import com.pridalix.wfus.activity.publish.PublishActivity8;
import com.pridalix.wfus.activity.publish.PublishActivityCarpool;
import com.pridalix.wfus.activity.publish.PublishActivityExpress;
import com.pridalix.wfus.activity.publish.PublishActivityRestaurant;
import com.pridalix.wfus.been.WfMode;
import com.pridalix.wfus.utils.StringUtil;

/**
 * Holds only static constants and static lookup methods; results depend only on the arguments
 * passed.
 */
public class TypeConstant {
    /**
     * Field-name keys whose values are plain strings; RESTAURANT_TYPE's value "workWay" is the
     * same string getPageListParam falls back to for ids it does not recognise.
     */
    public static final String RESTAURANT_PAY = "payrollWay";
    public static final String RESTAURANT_POSITION = "position";
    public static final String RESTAURANT_TAX = "tax";
    public static final String RESTAURANT_TYPE = "workWay";

    /**
     * Filter headings (area, position, type, house layout, floor area); they are combined into the
     * TYPE_ARR_* arrays below rather than used alone in this file.
     */
    public static final String TYPE_NAME_AREA = "区域";
    public static final String TYPE_NAME_POSITION = "职位";
    public static final String TYPE_NAME_TYPE = "类型";
    public static final String TYPE_NAME_TYPE_HOUSE = "户型";
    public static final String TYPE_NAME_ACREAGE = "面积";

    /**
     * Three headings, set only by the recruit_* and candidate_* cases of getTypePosition.
     */
    public static final String[] TYPE_ARR_1 = new String[]{TYPE_NAME_AREA, TYPE_NAME_POSITION, TYPE_NAME_TYPE};
    /**
     * Area plus type; the most widely used set, chosen for the used_*, resell*, hotel, calling,
     * the 24–68/133 service group and the default case.
     */
    public static final String[] TYPE_ARR_2 = new String[]{TYPE_NAME_AREA, TYPE_NAME_TYPE};
    /**
     * Area plus house layout; set for lease_fwcz, ask_fwqz and sell_fccs.
     */
    public static final String[] TYPE_ARR_3 = new String[]{TYPE_NAME_AREA, TYPE_NAME_TYPE_HOUSE};
    /**
     * Area only; set for the food_* subcategories and the 77–128/134 service group, which are also
     * the only cases that call setClickType(false).
     */
    public static final String[] TYPE_ARR_4 = new String[]{TYPE_NAME_AREA};
    /**
     * Area, type and floor area; set only for lease_spcz.
     */
    public static final String[] TYPE_ARR_5 = new String[]{TYPE_NAME_AREA, TYPE_NAME_TYPE, TYPE_NAME_ACREAGE};

    /**
     * Builds a new WfMode per call, so callers may change the result without affecting later
     * lookups. Branches set only the fields they need; any setter not called in a branch leaves
     * that WfMode field at whatever the class itself starts with. For example "offer" sets no
     * publish class or API, and "house"/"used" set only the list screen.
     */
    public static WfMode getTypePosition(String typeId) {
        WfMode typeMode = new WfMode();
        typeMode.setModualsId(typeId);
        // The title is filled before the empty check, so even the early-return result carries a
        // title; getName applies the same isEmpty test and yields "" in that case.
        typeMode.setTitle(getName(typeId));
        // An empty id gets no screens or endpoints, only the id and an empty title.
        if (StringUtil.isEmpty(typeId)) {
            return typeMode;
        } else {
            // Matching is by exact, case-sensitive string equality; an id such as "Food" or "food
            // " does not hit the "food" case and falls to default.
            switch (typeId) {
                // Restaurant recruitment has its own list, detail and publish screens, but shares
                // the job publish/list/detail endpoints with the other recruit_* ids below.
                case "recruit_cyzp":
                    typeMode.setShowImg(false);
                    typeMode.setTypeDataArr(TYPE_ARR_1);
                    typeMode.setClassDetail(DetailActivity.class);
                    typeMode.setClassPublish(PublishActivityRestaurant.class);
                    typeMode.setClassMode(HomeTwoRestaurantActivity.class);
                    typeMode.setApiPublish(ApiConstant.PUBLISH_JOB);
                    typeMode.setApiList(ApiConstant.HOME_JOB_LIST);
                    typeMode.setApiDetail(ApiConstant.DETAIL_JOBS);
                    break;
                // Five recruitment ids share one configuration; only their titles from getName
                // differ.
                case "recruit_mjzp":
                case "recruit_wzzp":
                case "recruit_ammr":
                case "recruit_xyzp":
                case "recruit_qtzp":
                    typeMode.setShowImg(false);
                    typeMode.setTypeDataArr(TYPE_ARR_1);
                    typeMode.setClassDetail(DetailActivity1_2.class);
                    typeMode.setClassPublish(PublishActivity1.class);
                    typeMode.setClassMode(HomeTwo04Activity.class);
                    typeMode.setApiPublish(ApiConstant.PUBLISH_JOB);
                    typeMode.setApiList(ApiConstant.HOME_JOB_LIST);
                    typeMode.setApiDetail(ApiConstant.DETAIL_JOBS);
                    break;
                // Job-seeker entries use the find-job endpoints instead of the job endpoints; this
                // id and candidate_qtqz differ only in the list screen.
                case "candidate_cyqz":
                    typeMode.setShowImg(false);
                    typeMode.setTypeDataArr(TYPE_ARR_1);
                    typeMode.setClassDetail(DetailActivity1_3.class);
                    typeMode.setClassPublish(PublishActivity2.class);
                    typeMode.setClassMode(HomeTwoJobWantedActivity.class);
                    typeMode.setApiPublish(ApiConstant.PUBLISH_FIND_JOB);
                    typeMode.setApiList(ApiConstant.HOME_FIND_JOB_LIST);
                    typeMode.setApiDetail(ApiConstant.DETAIL_FIND_JOBS);
                    break;
                case "candidate_qtqz":
                    typeMode.setShowImg(false);
                    typeMode.setTypeDataArr(TYPE_ARR_1);
                    typeMode.setClassDetail(DetailActivity1_3.class);
                    typeMode.setClassPublish(PublishActivity2.class);
                    typeMode.setClassMode(HomeTwo07Activity.class);
                    typeMode.setApiPublish(ApiConstant.PUBLISH_FIND_JOB);
                    typeMode.setApiList(ApiConstant.HOME_FIND_JOB_LIST);
                    typeMode.setApiDetail(ApiConstant.DETAIL_FIND_JOBS);
                    break;
                // Housing cases leave showImg untouched, unlike the job cases above, which turn it
                // off.
                case "lease_fwcz":
                    typeMode.setTypeDataArr(TYPE_ARR_3);
                    typeMode.setClassDetail(DetailActivity2_1.class);
                    typeMode.setClassPublish(PublishActivity3.class);
                    typeMode.setClassMode(HomeTwo04Activity.class);
                    typeMode.setApiPublish(ApiConstant.PUBLISH_RENT);
                    typeMode.setApiDetail(ApiConstant.DETAIL_RENT);
                    typeMode.setApiList(ApiConstant.HOME_RENT_LIST);
                    break;
                // Shares PublishActivity3 with the other housing cases but points at the wanted
                // endpoints, so the same publish form submits to a different API.
                case "ask_fwqz":
                    typeMode.setTypeDataArr(TYPE_ARR_3);
                    typeMode.setClassDetail(DetailActivity2_2.class);
                    typeMode.setClassPublish(PublishActivity3.class);
                    typeMode.setClassMode(HomeTwo08Activity.class);
                    typeMode.setApiPublish(ApiConstant.PUBLISH_WANTED);
                    typeMode.setApiDetail(ApiConstant.DETAIL_WANTED);
                    typeMode.setApiList(ApiConstant.HOME_WANTED_LIST);
                    break;
                // Shop rental uses the rent endpoints like lease_fwcz but gets the three-heading
                // TYPE_ARR_5 with floor area and its own detail screen.
                case "lease_spcz":
                    typeMode.setTypeDataArr(TYPE_ARR_5);
                    typeMode.setClassDetail(DetailActivity2_3.class);
                    typeMode.setClassPublish(PublishActivity3.class);
                    typeMode.setClassMode(HomeTwo04Activity.class);
                    typeMode.setApiPublish(ApiConstant.PUBLISH_RENT);
                    typeMode.setApiDetail(ApiConstant.DETAIL_RENT);
                    typeMode.setApiList(ApiConstant.HOME_RENT_LIST);
                    break;
                case "sell_fccs":
                    typeMode.setTypeDataArr(TYPE_ARR_3);
                    typeMode.setClassDetail(DetailActivity2_4.class);
                    typeMode.setClassPublish(PublishActivity3.class);
                    typeMode.setClassMode(HomeTwo04Activity.class);
                    typeMode.setApiPublish(ApiConstant.PUBLISH_HOUSE_SELL);
                    typeMode.setApiDetail(ApiConstant.DETAIL_HOUSE_SELL);
                    typeMode.setApiList(ApiConstant.HOME_HOUSE_SELL_LIST);
                    break;
                // Used-car listings have their own detail screen; the three cases after it share
                // DetailActivity3_2 and differ only in their API constants.
                case "used_car":
                    typeMode.setTypeDataArr(TYPE_ARR_2);
                    typeMode.setClassDetail(DetailActivity3_1.class);
                    typeMode.setClassPublish(PublishActivity4.class);
                    typeMode.setClassMode(HomeTwo09Activity.class);
                    typeMode.setApiPublish(ApiConstant.PUBLISH_USER_CAR);
                    typeMode.setApiDetail(ApiConstant.DETAIL_USER_CAR);
                    typeMode.setApiList(ApiConstant.HOME_USER_CAR_LIST);
                    break;
                case "used_product":
                    typeMode.setTypeDataArr(TYPE_ARR_2);
                    typeMode.setClassDetail(DetailActivity3_2.class);
                    typeMode.setClassPublish(PublishActivity4.class);
                    typeMode.setClassMode(HomeTwo09Activity.class);
                    typeMode.setApiPublish(ApiConstant.PUBLISH_USER_GOODS);
                    typeMode.setApiDetail(ApiConstant.DETAIL_USER_GOODS);
                    typeMode.setApiList(ApiConstant.HOME_USER_GOODS_LIST);
                    break;
                case "used_restaurant":
                    typeMode.setTypeDataArr(TYPE_ARR_2);
                    typeMode.setClassDetail(DetailActivity3_2.class);
                    typeMode.setClassPublish(PublishActivity4.class);
                    typeMode.setClassMode(HomeTwo09Activity.class);
                    typeMode.setApiPublish(ApiConstant.PUBLISH_USER_RESTAURANT);
                    typeMode.setApiDetail(ApiConstant.DETAIL_USER_RESTAURANT);
                    typeMode.setApiList(ApiConstant.HOME_USER_RESTAURANT_LIST);
                    break;
                case "used_wsqu":
                    typeMode.setTypeDataArr(TYPE_ARR_2);
                    typeMode.setClassDetail(DetailActivity3_2.class);
                    typeMode.setClassPublish(PublishActivity4.class);
                    typeMode.setClassMode(HomeTwo09Activity.class);
                    typeMode.setApiPublish(ApiConstant.PUBLISH_WEIXIN);
                    typeMode.setApiDetail(ApiConstant.DETAIL_WEIXIN);
                    typeMode.setApiList(ApiConstant.HOME_WEIXIN_LIST);
                    break;
                // The parent transfer category differs from the resell_* subcategories below only
                // in using HomeTwo03Activity as its list screen.
                case "resell":
                    typeMode.setTypeDataArr(TYPE_ARR_2);
                    typeMode.setClassMode(HomeTwo03Activity.class);
                    typeMode.setClassDetail(DetailActivity4_1.class);
                    typeMode.setClassPublish(PublishActivity5.class);
                    typeMode.setApiList(ApiConstant.HOME_TRANSFER_LIST);
                    typeMode.setApiPublish(ApiConstant.PUBLISH_TRANSFER_RESTAURANT);
                    typeMode.setApiDetail(ApiConstant.DETAIL_TRANSFER_RESTAURANT);
                    break;
                // Four transfer subcategories share one configuration and the same transfer
                // endpoints as "resell".
                case "resell_cgzr":
                case "resell_jdzr":
                case "resell_amzr":
                case "resell_qtzr":
                    typeMode.setTypeDataArr(TYPE_ARR_2);
                    typeMode.setClassDetail(DetailActivity4_1.class);
                    typeMode.setClassPublish(PublishActivity5.class);
                    typeMode.setClassMode(HomeTwo04Activity.class);
                    typeMode.setApiPublish(ApiConstant.PUBLISH_TRANSFER_RESTAURANT);
                    typeMode.setApiDetail(ApiConstant.DETAIL_TRANSFER_RESTAURANT);
                    typeMode.setApiList(ApiConstant.HOME_TRANSFER_LIST);
                    break;
                // The parent food category sets no filter headings and leaves clickType untouched,
                // while its subcategories below set TYPE_ARR_4 and turn clickType off.
                case "food":
                    typeMode.setClassDetail(DetailActivity7_1.class);
                    typeMode.setClassMode(HomeTwo05Activity.class);
                    typeMode.setClassPublish(PublishActivity7.class);
                    typeMode.setApiPublish(ApiConstant.PUBLISH_ORDER);
                    typeMode.setApiList(ApiConstant.HOME_ORDER_LIST);
                    typeMode.setApiDetail(ApiConstant.DETAIL_TAKE_OUT);
                    typeMode.setAdminPublish(true);
                    break;
                // Eight food subcategories; like the parent they mark publishing as admin-only via
                // setAdminPublish(true).
                case "food_pzzc":
                case "food_tpyl":
                case "food_hgsk":
                case "food_nwzm":
                case "food_jykc":
                case "food_gssx":
                case "food_csbl":
                case "food_dfc":
                    typeMode.setClickType(false);
                    typeMode.setTypeDataArr(TYPE_ARR_4);
                    typeMode.setClassDetail(DetailActivity7_1.class);
                    typeMode.setClassMode(HomeTwo05Activity.class);
                    typeMode.setClassPublish(PublishActivity7.class);
                    typeMode.setApiPublish(ApiConstant.PUBLISH_ORDER);
                    typeMode.setApiList(ApiConstant.HOME_ORDER_LIST);
                    typeMode.setApiDetail(ApiConstant.DETAIL_TAKE_OUT);
                    typeMode.setAdminPublish(true);
                    break;
                // The parent job category gets a list and detail screen but no publish screen or
                // endpoints.
                case "offer":
                    typeMode.setShowImg(false);
                    typeMode.setClassDetail(DetailActivity1_1.class);
                    typeMode.setClassMode(HomeTwo01Activity.class);
                    break;
                // Parent housing and used-goods categories only get a list screen; their
                // subcategories carry the endpoints.
                case "house":
                case "used":
                    typeMode.setClassMode(HomeTwo02Activity.class);
                    break;
                // Hotel and calling share PublishActivity6 but post to different endpoints; only
                // hotel is admin-published.
                case "hotel":
                    typeMode.setTypeDataArr(TYPE_ARR_2);
                    typeMode.setClassDetail(DetailActivity6_1.class);
                    typeMode.setClassMode(HomeTwo04Activity.class);
                    typeMode.setClassPublish(PublishActivity6.class);
                    typeMode.setApiList(ApiConstant.HOME_HOTEL_LIST);
                    typeMode.setApiPublish(ApiConstant.PUBLISH_HOTEL);
                    typeMode.setApiDetail(ApiConstant.DETAIL_HOTELS);
                    typeMode.setAdminPublish(true);
                    break;
                case "calling":
                    typeMode.setTypeDataArr(TYPE_ARR_2);
                    typeMode.setClassDetail(DetailActivity5_1.class);
                    typeMode.setClassPublish(PublishActivity6.class);
                    typeMode.setClassMode(HomeTwo04Activity.class);
                    typeMode.setApiPublish(ApiConstant.PUBLISH_CAR_RESTAURANT);
                    typeMode.setApiDetail(ApiConstant.DETAIL_CAR);
                    typeMode.setApiList(ApiConstant.HOME_CAR_LIST);
                    break;
                // Numeric ids 10–15 are the top-level service groups named in getName; they use
                // HomeTwo06Activity and set neither filter headings nor the admin flag.
                case "10":
                case "11":
                case "12":
                case "13":
                case "14":
                case "15":
                    typeMode.setClassMode(HomeTwo06Activity.class);
                    typeMode.setClassPublish(PublishActivity8.class);
                    typeMode.setClassDetail(DetailActivity8.class);
                    typeMode.setApiPublish(ApiConstant.PUBLISH_SERVER);
                    typeMode.setApiList(ApiConstant.HOME_SERVER_LIST);
                    typeMode.setApiDetail(ApiConstant.DETAIL_SERVER);
                    break;
                // Service subcategories 24–68 plus 133 use the service list screen with area/type
                // filters and admin-only publishing.
                case "24":
                case "25":
                case "26":
                case "27":
                case "28":
                case "29":
                case "30":
                case "31":
                case "32":
                case "33":
                case "34":
                case "43":
                case "44":
                case "45":
                case "46":
                case "47":
                case "48":
                case "49":
                case "50":
                case "51":
                case "52":
                case "53":
                case "54":
                case "59":
                case "60":
                case "61":
                case "62":
                case "63":
                case "64":
                case "65":
                case "66":
                case "67":
                case "68":
                case "133":
                    typeMode.setTypeDataArr(TYPE_ARR_2);
                    typeMode.setClassMode(HomeTwoServiceActivity.class);
                    typeMode.setClassPublish(PublishActivity8.class);
                    typeMode.setClassDetail(DetailActivity8.class);
                    typeMode.setApiPublish(ApiConstant.PUBLISH_SERVER);
                    typeMode.setApiList(ApiConstant.HOME_SERVER_LIST);
                    typeMode.setApiDetail(ApiConstant.DETAIL_SERVER);
                    typeMode.setAdminPublish(true);
                    break;
                // Service subcategories 77–128 plus 134; the position of "134" among the labels
                // has no effect because case order does not matter in a string switch. These
                // differ from the group above by area-only filters and clickType turned off.
                case "77":
                case "78":
                case "79":
                case "80":
                case "81":
                case "82":
                case "83":
                case "84":
                case "85":
                case "86":
                case "87":
                case "88":
                case "89":
                case "90":
                case "91":
                case "92":
                case "134":
                case "93":
                case "94":
                case "95":
                case "96":
                case "97":
                case "98":
                case "99":
                case "100":
                case "101":
                case "102":
                case "103":
                case "104":
                case "105":
                case "106":
                case "107":
                case "108":
                case "109":
                case "110":
                case "111":
                case "112":
                case "113":
                case "114":
                case "115":
                case "116":
                case "117":
                case "118":
                case "119":
                case "120":
                case "121":
                case "122":
                case "123":
                case "124":
                case "125":
                case "126":
                case "127":
                case "128":
                    typeMode.setClickType(false);
                    typeMode.setTypeDataArr(TYPE_ARR_4);
                    typeMode.setClassMode(HomeTwoServiceActivity.class);
                    typeMode.setClassPublish(PublishActivity8.class);
                    typeMode.setClassDetail(DetailActivity8.class);
                    typeMode.setApiPublish(ApiConstant.PUBLISH_SERVER);
                    typeMode.setApiList(ApiConstant.HOME_SERVER_LIST);
                    typeMode.setApiDetail(ApiConstant.DETAIL_SERVER);
                    typeMode.setAdminPublish(true);
                    break;
                // The three carpool ids share one configuration; getName still gives each its own
                // title.
                case "hitched_sfc":
                case "hitched_czren":
                case "hitched_rzche":
                    typeMode.setClassMode(CarpoolActivity.class);
                    typeMode.setClassPublish(PublishActivityCarpool.class);
                    typeMode.setClassDetail(DetailActivityCarpool.class);
                    typeMode.setApiPublish(ApiConstant.PUBLISH_CAEPOOL);
                    typeMode.setApiList(ApiConstant.HOME_CARPOLL);
                    typeMode.setApiDetail(ApiConstant.DETAIL_CAEPOOL);
                    break;
                case "package_rrbg":
                    typeMode.setClassMode(ExpressActivity.class);
                    typeMode.setClassPublish(PublishActivityExpress.class);
                    typeMode.setClassDetail(DetailActivityExpress.class);
                    typeMode.setApiPublish(ApiConstant.PUBLISH_EXPRESS);
                    typeMode.setApiList(ApiConstant.HOME_EXPRESS);
                    typeMode.setApiDetail(ApiConstant.DETAIL_EXPRESS);
                    break;
                // Any id not listed, including unknown ones and service_* ids, is treated as a
                // service category with area/type filters and admin-only publishing.
                default:
                    typeMode.setTypeDataArr(TYPE_ARR_2);
                    typeMode.setClassMode(HomeTwo04Activity.class);
                    typeMode.setClassPublish(PublishActivity8.class);
                    typeMode.setClassDetail(DetailActivity8.class);
                    typeMode.setApiPublish(ApiConstant.PUBLISH_SERVER);
                    // Only this id switches the list endpoint to the broker list; every other
                    // default id uses the general server list.
                    if (typeId.equals("service_dcjjr")) {
                        typeMode.setApiList(ApiConstant.HOME_SERVER_BROKER_LIST);
                    } else {
                        typeMode.setApiList(ApiConstant.HOME_SERVER_LIST);
                    }
                    typeMode.setApiDetail(ApiConstant.DETAIL_SERVER);
                    typeMode.setAdminPublish(true);
                    break;
            }
        }
        return typeMode;
    }

    /**
     * Returns the display title for an id, or "" for an empty id or any id with no case. These
     * titles are what setPartPublicHint1 compares against.
     */
    public static String getName(String position) {
        if (StringUtil.isEmpty(position)) {
            return "";
        }
        // Stays "" when no case matches, so callers get an empty string rather than null for
        // unknown ids.
        String name = "";
        switch (position) {
            // "0" exists only here; getTypePosition has no "0" case, so that id gets the default
            // service configuration there.
            case "0":
                name = "首页";
                break;
            case "offer":
                name = "求职招聘";
                break;
            // The parent "house" id and "lease_fwcz" resolve to the same title, so
            // setPartPublicHint1 shows the same rental hints for both.
            case "house":
            case "lease_fwcz":
                name = "房屋出租";
                break;
            case "used":
                name = "二手买卖";
                break;
            case "resell":
                name = "生意转让";
                break;
            case "calling":
                name = "电召车";
                break;
            case "hotel":
                name = "酒店旅馆";
                break;
            case "food":
                name = "外卖订餐";
                break;
            // Numeric ids are strings, matched exactly; they are the same strings getTypePosition
            // groups into its service cases.
            case "10":
                name = "法律咨询";
                break;
            case "11":
                name = "医疗保健";
                break;
            case "12":
                name = "教育培训";
                break;
            case "13":
                name = "休闲娱乐";
                break;
            case "14":
                name = "商务服务";
                break;
            case "15":
                name = "便民服务";
                break;
            case "recruit_cyzp":
                name = "餐饮招聘";
                break;
            case "recruit_mjzp":
                name = "美甲招聘";
                break;
            case "recruit_qtzp":
                name = "其他招聘";
                break;
            case "recruit_wzzp":
                name = "文职招聘";
                break;
            case "recruit_ammr":
                name = "按摩招聘";
                break;
            case "recruit_xyzp":
                name = "校园招聘";
                break;
            case "candidate_cyqz":
                name = "餐饮求职";
                break;
            case "candidate_qtqz":
                name = "其他求职";
                break;
            case "24":
                name = "餐馆维修";
                break;
            case "25":
                name = "老墨介绍所";
                break;
            case "26":
                name = "餐馆装修";
                break;
            case "27":
                name = "商业贷款";
                break;
            case "28":
                name = "餐馆厨具";
                break;
            case "29":
                name = "炉头清洗";
                break;
            case "30":
                name = "信用卡机";
                break;
            case "31":
                name = "餐馆电脑";
                break;
            case "32":
                name = "印刷设计";
                break;
            case "33":
                name = "税务会计";
                break;
            case "34":
                name = "送货公司";
                break;
            case "resell_cgzr":
                name = "餐馆转让";
                break;
            case "resell_jdzr":
                name = "甲店转让";
                break;
            case "resell_amzr":
                name = "按摩转让";
                break;
            case "resell_qtzr":
                name = "其他转让";
                break;
            case "ask_fwqz":
                name = "房屋求租";
                break;
            case "lease_spcz":
                name = "商铺出租";
                break;
            case "sell_fccs":
                name = "房产出售";
                break;
            case "43":
                name = "地产公司";
                break;
            case "44":
                name = "地产经纪人";
                break;
            case "45":
                name = "搬家公司";
                break;
            case "46":
                name = "地产律师";
                break;
            case "47":
                name = "装修公司";
                break;
            case "48":
                name = "网络安装";
                break;
            case "49":
                name = "房屋贷款";
                break;
            case "50":
                name = "水电冷暖";
                break;
            case "51":
                name = "通渠防漏";
                break;
            case "52":
                name = "保洁清洗";
                break;
            case "53":
                name = "杀虫公司";
                break;
            case "54":
                name = "建材木行";
                break;
            case "used_car":
                name = "二手车";
                break;
            case "used_product":
                name = "二手物品";
                break;
            case "used_restaurant":
                name = "餐馆二手";
                break;
            case "used_wsqu":
                name = "微商区";
                break;
            case "59":
                name = "经销车行";
                break;
            case "60":
                name = "收车标车";
                break;
            case "61":
                name = "交通罚单";
                break;
            case "62":
                name = "汽车保险";
                break;
            case "63":
                name = "维修保养";
                break;
            case "64":
                name = "汽车配件";
                break;
            case "65":
                name = "拖车服务";
                break;
            case "66":
                name = "汽车租赁";
                break;
            case "67":
                name = "电动车";
                break;
            case "68":
                name = "驾校培训";
                break;
            case "food_pzzc":
                name = "品质早餐";
                break;
            case "food_tpyl":
                name = "甜品饮料";
                break;
            case "food_hgsk":
                name = "火锅烧烤";
                break;
            case "food_nwzm":
                name = "暖胃粥面";
                break;
            case "food_jykc":
                name = "简约快餐";
                break;
            case "food_gssx":
                name = "果蔬生鲜";
                break;
            case "food_csbl":
                name = "超市便利";
                break;
            case "food_dfc":
                name = "地方菜";
                break;
            case "77":
                name = "刑事民诉";
                break;
            case "78":
                name = "意外伤害";
                break;
            case "79":
                name = "留学签证";
                break;
            case "80":
                name = "律师楼";
                break;
            case "81":
                name = "移民入籍";
                break;
            case "82":
                name = "民事商贸";
                break;
            case "83":
                name = "药房保健";
                break;
            case "84":
                name = "家庭医生";
                break;
            case "85":
                name = "中医保健";
                break;
            case "86":
                name = "妇科专科";
                break;
            case "87":
                name = "儿科专科";
                break;
            case "88":
                name = "内科全科";
                break;
            case "89":
                name = "外科骨科";
                break;
            case "90":
                name = "牙科专科";
                break;
            case "91":
                name = "其他专科";
                break;
            case "92":
                name = "家庭护理";
                break;
            case "93":
                name = "幼教托儿";
                break;
            case "94":
                name = "语言培训";
                break;
            case "95":
                name = "职业培训";
                break;
            case "96":
                name = "才艺培训";
                break;
            case "97":
                name = "家庭补习";
                break;
            case "98":
                name = "其他培训";
                break;
            case "99":
                name = "KTV酒吧";
                break;
            case "100":
                name = "网吧桌球";
                break;
            case "101":
                name = "美容美甲";
                break;
            case "102":
                name = "按摩保健";
                break;
            case "103":
                name = "发廊纹身";
                break;
            case "104":
                name = "运动健身";
                break;
            case "105":
                name = "其他娱乐";
                break;
            case "106":
                name = "保险公司";
                break;
            case "107":
                name = "招商加盟";
                break;
            case "108":
                name = "投资理财";
                break;
            case "109":
                name = "物品批发";
                break;
            case "110":
                name = "汇款结算";
                break;
            case "111":
                name = "广告传媒";
                break;
            case "112":
                name = "设计策划";
                break;
            case "113":
                name = "通讯传讯";
                break;
            case "114":
                name = "政府部门";
                break;
            case "115":
                name = "快递邮递";
                break;
            case "116":
                name = "甲店维修";
                break;
            case "117":
                name = "各类服务";
                break;
            case "118":
                name = "各类维修";
                break;
            case "119":
                name = "婚庆中介";
                break;
            case "120":
                name = "旅行社";
                break;
            case "121":
                name = "职业中介";
                break;
            case "122":
                name = "洗衣缝纫";
                break;
            case "123":
                name = "鲜花礼品";
                break;
            case "124":
                name = "宠物服务";
                break;
            case "125":
                name = "命相风水";
                break;
            case "126":
                name = "殡葬服务";
                break;
            case "127":
                name = "五金电器";
                break;
            case "128":
                name = "其他服务";
                break;
            // The carpool and parcel ids are titled here individually even though getTypePosition
            // groups the three carpool ids together.
            case "hitched_sfc":
                name = "顺风车";
                break;
            case "package_rrbg":
                name = "人肉包裹";
                break;
            case "hitched_czren":
                name = "车找人";
                break;
            case "hitched_rzche":
                name = "人找车";
                break;
            case "133":
                name = "食品批发";
                break;
            case "134":
                name = "医疗用品";
                break;
        }
        return name;
    }

    /**
     * Fills the publishing-rule hint rows inside llViewRoot according to the category title,
     * normally a value from getName. The first matching branch wins; a title matching no branch
     * leaves every row unchanged.
     */
    public static void setPartPublicHint1(LinearLayout llViewRoot, String title) {
        // Views are looked up by id under the given root each call; the layout must contain all
        // eight ids, and nothing is cached between calls.
        LinearLayout llHint1_05 = llViewRoot.findViewById(R.id.ll_hint1_05);
        LinearLayout llHint1_06 = llViewRoot.findViewById(R.id.ll_hint1_06);
        TextView tvHint1One = llViewRoot.findViewById(R.id.tv_hint1_one);
        TextView tvHint1_02 = llViewRoot.findViewById(R.id.tv_hint1_02);
        TextView tvHint1_03 = llViewRoot.findViewById(R.id.tv_hint1_03);
        TextView tvHint1_04 = llViewRoot.findViewById(R.id.tv_hint1_04);
        TextView tvHint1_05 = llViewRoot.findViewById(R.id.tv_hint1_05);
        TextView tvHint1_06 = llViewRoot.findViewById(R.id.tv_hint1_06);

        // Titles are compared with String.equals, so they must match getName's output character
        // for character. Branches only set rows to VISIBLE and never hide them, so reusing the
        // same root for another title keeps earlier rows shown.
        if (title.equals("餐饮招聘") ||
                title.equals("美甲招聘") ||
                title.equals("文职招聘")) {
            // The first hint embeds the title itself, for example "餐饮招聘" produces a line naming
            // that category.
            tvHint1One.setText("本类只允许发布" + title + "信息");
            tvHint1_02.setText("禁止发布别人电话号码（永久封号）");
            tvHint1_03.setText("禁止发布求职、曝光和吐槽信息");
            tvHint1_04.setText("禁止发布商业广告和其它无关信息");
            tvHint1_05.setText("一旦发现违规信息将删除，严重违规封号处理，如果被删除或封号，积分概不退还。");
            llHint1_05.setVisibility(View.VISIBLE);
        } else if (title.equals("校园招聘")) {
            tvHint1One.setText("本类只允许发布校园周边招聘信息");
            tvHint1_02.setText("禁止发布别人电话号码（永久封号）");
            tvHint1_03.setText("禁止发布求职、曝光和吐槽信息");
            tvHint1_04.setText("禁止发布商业广告和其它无关信息");
            tvHint1_05.setText("一旦发现违规信息将删除，严重违规封号处理，如果被删除或封号，积分概不退还。");
            llHint1_05.setVisibility(View.VISIBLE);
        } else if (title.equals("按摩招聘")) {
            tvHint1One.setText("本类只允许发布按摩美容招聘信息");
            tvHint1_02.setText("禁止发布别人电话号码（永久封号）");
            tvHint1_03.setText("禁止发布求职、曝光和吐槽信息");
            tvHint1_04.setText("禁止发布商业广告和其它无关信息");
            tvHint1_05.setText("一旦发现违规信息将删除，严重违规封号处理，如果被删除或封号，积分概不退还。");
            llHint1_05.setVisibility(View.VISIBLE);
        } else if (title.equals("其他招聘")) {
            tvHint1One.setText("本类只允许发布其它招聘信息");
            tvHint1_02.setText("禁止发布别人电话号码（永久封号）");
            tvHint1_03.setText("禁止发布代购、代理、游戏代充、网上兼职之类的招聘信息");
            tvHint1_04.setText("禁止发布求职、曝光和吐槽信息");
            tvHint1_05.setText("禁止发布商业广告和其它无关信息");
            tvHint1_06.setText("一旦发现违规信息将删除，严重违规封号处理，如果被删除或封号，积分概不退还。");
            llHint1_05.setVisibility(View.VISIBLE);
            llHint1_06.setVisibility(View.VISIBLE);
        } else if (title.equals("房屋出租")) {
            tvHint1One.setText("本类只允许发布" + title + "信息");
            tvHint1_02.setText("首张图片禁止放名片，宣传图（信息将被删除）");
            tvHint1_03.setText("禁止发布别人电话号码（永久封号）");
            tvHint1_04.setText("禁止发布曝光和吐槽信息");
            tvHint1_05.setText("禁止发布商业广告和其它无关信息");
            tvHint1_06.setText("一旦发现违规信息将删除，严重违规封号处理，如果被删除或封号，积分概不退还。");
            llHint1_05.setVisibility(View.VISIBLE);
            llHint1_06.setVisibility(View.VISIBLE);
        } else if (title.equals("商铺出租") ||
                title.equals("房产出售")) {
            tvHint1One.setText("本类只允许发布" + title + "信息");
            tvHint1_02.setText("首张图片不能带有经纪人资料（信息将被删除）");
            tvHint1_03.setText("禁止发布别人电话号码（永久封号）");
            tvHint1_04.setText("禁止发布曝光和吐槽信息");
            tvHint1_05.setText("禁止发布商业广告和其它无关信息");
            tvHint1_06.setText("一旦发现违规信息将删除，严重违规封号处理，如果被删除或封号，积分概不退还。");
            llHint1_05.setVisibility(View.VISIBLE);
            llHint1_06.setVisibility(View.VISIBLE);
        } else if (title.equals("二手车")) {
            tvHint1One.setText("本类只允许发布" + title + "信息");
            tvHint1_02.setText("首张图片不能带有车行资料（信息将被删除）");
            tvHint1_03.setText("禁止发布别人电话号码（永久封号）");
            tvHint1_04.setText("禁止发布曝光和吐槽信息");
            tvHint1_05.setText("禁止发布商业广告和其它无关信息");
            tvHint1_06.setText("一旦发现违规信息将删除，严重违规封号处理，如果被删除或封号，积分概不退还。");
            llHint1_05.setVisibility(View.VISIBLE);
            llHint1_06.setVisibility(View.VISIBLE);
        } else if (title.equals("二手物品")) {
            tvHint1One.setText("本类只允许发布" + title + "信息");
            tvHint1_02.setText("禁止发布别人电话号码（永久封号）");
            tvHint1_03.setText("禁止发布曝光和吐槽信息");
            tvHint1_04.setText("禁止发布商业广告和其它无关信息");
            tvHint1_05.setText("一旦发现违规信息将删除，严重违规封号处理，如果被删除或封号，积分概不退还。");
            llHint1_05.setVisibility(View.VISIBLE);
        } else if (title.equals("二手物品") ||
                title.equals("微商区") ||
                title.equals("餐馆二手") ||
                title.equals("餐馆转让") ||
                title.equals("甲店转让") ||
                title.equals("按摩转让") ||
                title.equals("酒店旅馆") ||
                title.equals("餐饮求职") ||
                title.equals("房屋求租") ||
                title.equals("人肉包裹") ||
                title.equals("人找车") ||
                title.equals("车找人")) {
            tvHint1One.setText("本类只允许发布" + title + "信息");
            tvHint1_02.setText("禁止发布别人电话号码（永久封号）");
            tvHint1_03.setText("禁止发布曝光和吐槽信息");
            tvHint1_04.setText("禁止发布商业广告和其它无关信息");
            tvHint1_05.setText("一旦发现违规信息将删除，严重违规封号处理，如果被删除或封号，积分概不退还。");
            llHint1_05.setVisibility(View.VISIBLE);
        } else if (title.equals("其他求职")) {
            tvHint1One.setText("本类只允许发布其它求职信息");
            tvHint1_02.setText("禁止发布别人电话号码（永久封号）");
            tvHint1_03.setText("禁止发布曝光和吐槽信息");
            tvHint1_04.setText("禁止发布商业广告和其它无关信息");
            tvHint1_05.setText("一旦发现违规信息将删除，严重违规封号处理，如果被删除或封号，积分概不退还。");
            llHint1_05.setVisibility(View.VISIBLE);
        } else if (title.equals("其他转让")) {
            tvHint1One.setText("本类只允许发布其它转让信息");
            tvHint1_02.setText("禁止发布别人电话号码（永久封号）");
            tvHint1_03.setText("禁止发布曝光和吐槽信息");
            tvHint1_04.setText("禁止发布商业广告和其它无关信息");
            tvHint1_05.setText("一旦发现违规信息将删除，严重违规封号处理，如果被删除或封号，积分概不退还。");
            llHint1_05.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Returns the name of the request parameter that a category's list filter is sent under. For
     * example "used_car" gives "carsType", "service_dcjjr" gives "categoryId", and "recruit_cyzp"
     * falls through to "workWay".
     */
    public static String getPageListParam(String type) {
        String pageParams;
        // The substring test runs before the switch, so any id containing "service" anywhere gets
        // "categoryId" even if a case below would otherwise match it.
        if (type.contains("service")) {
            pageParams = "categoryId";
        } else {
            switch (type) {
                // All four housing ids share one filter parameter even though they use different
                // endpoints in getTypePosition.
                case "lease_fwcz":
                case "sell_fccs":
                case "ask_fwqz":
                case "lease_spcz":
                    pageParams = "houseType";
                    break;
                case "used_car":
                    pageParams = "carsType";
                    break;
                case "used_product":
                    pageParams = "goodsType";
                    break;
                case "used_restaurant":
                    pageParams = "restaurantType";
                    break;
                case "used_wsqu":
                    pageParams = "goodType";
                    break;
                // Hotel shares the parameter name that service ids get through the substring test
                // above.
                case "hotel":
                    pageParams = "categoryId";
                    break;
                // Every id not named above, such as recruit_*, food_*, resell_* or the numeric
                // service ids, filters on "workWay".
                default:
                    pageParams = "workWay";
                    break;
            }
        }
        return pageParams;
    }

}
