/*
 * Holds every server and web-page address the app uses, all built once when the class is first
 * loaded. appType chooses the test or online bases through getApiNow and getH5Now. Each API
 * address is API_ENDPOINT plus API_VERSION plus a path, and each WEB_ address is H5 plus a hash
 * route. Java runs these static initializers top to bottom, so the bases and appType must stay
 * above API_ENDPOINT and H5, and those two above every field that joins onto them. Changing
 * appType or a base after class load leaves the built strings as they were.
 */
package com.pridalix.wfus.constant;

import com.pridalix.wfus.R;

public class ApiConstant {
	/**
	 * Online API base, returned by getApiNow for appType 1 and for any other value except 0.
	 * API_ENDPOINT reads it during class load, so this field must stay above that line. If it
	 * moved below, it would still be null at that moment, and every API address would start with
	 * "null/v4.4.0".
	 */
	public static String API_ONLINE = "https://api.app.example";               // 正式服
	/**
	 * Test API base, chosen only when appType is 0. The same ordering rule applies: it must be
	 * initialized before API_ENDPOINT calls getApiNow.
	 */
	public static String API_TEST = "http://fat-gateway.app.example/api";

	/**
	 * Environment switch read by getApiNow, getH5Now and getRongYunKey: 0 selects the test values,
	 * 1 selects the online ones, and any other number also falls to online. Its value is taken
	 * once, while API_ENDPOINT and H5 are initialized. Assigning it at runtime therefore changes
	 * only later calls to the three getters, not the addresses already built from the bases.
	 */
	public static int appType = 1; //正式

	// 请求版本
	public static String API_VERSION = "/v4.4.0";
	// 请求域名
	public static String API_ENDPOINT = getApiNow();

	/**
	 * Online web-page base. It ends with a slash, so the routes appended below start directly with
	 * "#/" and need no separator of their own. The result looks like the base followed by
	 * "#/pages/answer/answer".
	 */
	public static String H5_ONLINE = "https://h5.app.example/";                   // 正式服
	/**
	 * Test web-page base, used only when appType is 0. Like H5_ONLINE it ends with a slash, and it
	 * must stay above the H5 initializer or H5 would pick up null.
	 */
	public static String H5_TEST = "http://fat-gateway.app.example/h5/";

	//H5请求域名
	public static String H5 = getH5Now();

	/**
	 * Returns the API base for the value appType holds at the moment of the call. API_ENDPOINT
	 * calls it once during class load. A later call sees the current appType but does not rebuild
	 * LOGIN or any other stored address, because those are separate strings joined earlier.
	 */
	public static String getApiNow() {
		if (appType == 0) {
			return API_TEST;
		} else if (appType == 1) {
			return API_ONLINE;
		}
		// Fallback for appType values other than 0 and 1. For example, appType 2 fails both tests
		// and lands here, giving API_ONLINE, the same as 1.
		return API_ONLINE;
	}
	/**
	 * Mirror of getApiNow for the web-page base: 0 gives H5_TEST, and every other value gives
	 * H5_ONLINE. The H5 initializer calls it once, and every WEB_ route is built on that single
	 * result.
	 */
	public static String getH5Now(){
		if (appType == 0){
			return H5_TEST;
		}else if (appType == 1){
			return H5_ONLINE;
		}
		// Any appType other than 0 or 1 ends here and gets the online page base, matching the API
		// fallback.
		return H5_ONLINE;
	}
	/**
	 * Unlike the two base getters, its result is not stored in a field, so it reflects appType at
	 * each call. Because the else branch covers everything but 0, an appType of 1, 2 or -1 all
	 * yield the second key.
	 */
	public static String getRongYunKey(){
		if(appType == 0){
			return "YOUR_RONGCLOUD_TEST_APP_KEY";
		}else {
			return "YOUR_RONGCLOUD_APP_KEY";
		}
	}

	//H5请求参数请求地址 POST_TYPE_PARAMS:params  POST_TYPE_BODY:body
	public static int POST_TYPE_PARAMS = 1;
	/**
	 * The two request modes are told apart only by these ints, 1 for params and 0 for body. Code
	 * holding a mode should compare it against these fields rather than against the bare numbers.
	 */
	public static int POST_TYPE_BODY = 0;

	// img地址
	public static String IMG = "https://images.app.example/";

	// h5地址
	public static String WEB_SHARE_DETAIL = H5 + "#/pages/detail/detail";
	/**
	 * Built from H5 at class load. With appType 1 this is H5_ONLINE followed by
	 * "#/pages/JumpDownload/JumpDownload", and with 0 it is the same route on H5_TEST.
	 */
	public static String WEB_SHARE_JUMPDOWNLOAD = H5 + "#/pages/JumpDownload/JumpDownload";
	public static String WEB_REIMBURSEMENT_RULES = H5 + "#/pages/statics/ReimbursementRules";

	public static String WEB_DEPOSIT_WHAT = H5 + "#/pages/statics/baoZhengJi";
	/**
	 * Resolves to the same route as WEB_DEPOSIT_WHAT. The two are separate fields, so editing the
	 * route in one leaves the other pointing where it did.
	 */
	public static String WEB_APPROVE_EXPLAN = H5 + "#/pages/statics/baoZhengJi";
	public static String WEB_RULE = H5 + "#/pages/statics/fatieGuze";
	public static String WEB_RESTAURANTAUTHRULE = H5 + "#/pages/statics/restaurantAuthRule";
	public static String WEB_GEZI = H5 + "#/pages/statics/geZiXian";
	public static String WEB_BUSINESS_COOPERATION = H5 + "#/pages/statics/shngWuHeZuo";
	public static String WEB_SITE_PAY = H5 + "#/pages/statics/xianXiaPay";
	public static String WEB_PRIVACY = H5 + "#/pages/statics/yinSi";
	public static String WEB_SERVICE_PROTOCOL = H5 + "#/pages/statics/zhuCeXieYi";
	public static String WEB_MANAGERCERTIFICATION = H5 + "#/pages/statics/ManagerCertification";
	public static String WEB_INTEGRITYJOB = H5 + "#/pages/statics/IntegrityJob";
	public static String WEB_RESTAURANTCERTIFICATION = H5 + "#/pages/statics/RestaurantCertification";
	public static String WEB_APPLICATIONFORENTRY = H5 + "#/pages/statics/ApplicationForEntry";
	/**
	 * The route already carries a query string, so any further parameter a caller joins on must
	 * begin with '&', not '?'.
	 */
	public static String WEB_EQUITY_INTRODUCTION = H5 + "#/pages/statics/RestaurantCertification?navigation=true&interestsIntroduce=hideButoon";

	public static String WEB_CATERINGDETAILS = H5 + "#/pages/statics/HiringGuidelines";
	public static String WEB_HELPCENTER = H5 + "#/pages/statics/helpCenter";
	public static String WEB_ANSWER = H5 + "#/pages/answer/answer";
	/**
	 * Same route as WEB_GEZI, held in its own field, so the two can be changed apart.
	 */
	public static String WEB_NO_CODE = H5 + "#/pages/statics/geZiXian";
	public static String WEB_CARPOOL_1 = H5 + "#/pages/statics/safetyGuidelines";
	public static String WEB_CARPOOL_2 = H5 + "#/pages/statics/safetyInstruction";
	public static String WEB_COMPLAIN = H5 + "#/pages/complain/complain";
	public static String WEB_COMPLAIN_BANDING = H5 + "#/pages/binding-message/complaint/complaint";
	/**
	 * Ends in '?', so whatever a caller appends becomes the query string directly. Multiple
	 * parameters then need '&' between them.
	 */
	public static String WEB_CHATTING_RECORDS = H5 + "#/pages/chatting-records/chatting-records?";//聊天记录
	//用户登录规则
	public static String LOGIN = API_ENDPOINT + API_VERSION + "/appLogin/";
	public static String REGITE = API_ENDPOINT + API_VERSION + "/frontUser/regist/";
	public static String LOGOUT = API_ENDPOINT + API_VERSION + "/appLogout/";
	public static String REGITE_SMS = API_ENDPOINT + API_VERSION + "/frontUser/sendRegisterSmsMessage/";
	public static String REGITE_BINDING_SMS = API_ENDPOINT + API_VERSION + "/frontUser/sendBindingPhoneSmsMessage/";
	public static String REGITE_FORGET = API_ENDPOINT + API_VERSION + "/frontUser/forgetPassword/";
	public static String REGITE_REFRESHTOKEN = API_ENDPOINT + API_VERSION + "/refreshToken/";
	public static String USER_GETMYDETAILS = API_ENDPOINT + API_VERSION + "/frontUser/getMyDetails/";
	public static String USER_GETCOMMONTOOLSCONFIG = API_ENDPOINT + API_VERSION + "/frontUser/getCommonToolsConfig/";
	public static String USER_GETISSHOWPRIVACYPOLICY = API_ENDPOINT + API_VERSION + "/frontConfig/getIsShowPrivacyPolicy/";
	public static String USER_GETCOMMONLYUSEDPHONE = API_ENDPOINT + API_VERSION + "/frontUser/getCommonlyUsedPhone/";
	public static String REGITE_SMS_FORGET = API_ENDPOINT + API_VERSION + "/frontUser/sendPasswordSmsMessage/";
	public static String WEIXIN_BOUND_PHONE = API_ENDPOINT + API_VERSION + "/frontUser/wechatBindingUser/";
	public static String WEIXIN_BOUND_RELIEVEWECHATACCOUNT = API_ENDPOINT + API_VERSION + "/frontUser/relieveWechatAccount/";
	public static String WEIXIN_BOUND_BINDINGWECHATACCOUNT = API_ENDPOINT + API_VERSION + "/frontUser/bindingWechatAccount/";
	public static String CHANGE_PHONE_SMS = API_ENDPOINT + API_VERSION + "/frontUser/sendChangePhoneMessage/";
	public static String CHANGE_PHONE = API_ENDPOINT + API_VERSION + "/frontUser/changePhone/";
	public static String UPDATE = API_ENDPOINT + API_VERSION + "/frontUser/update/";
	public static String USER_INFO = API_ENDPOINT + API_VERSION + "/frontUser/info/";
	public static String CHANGE_PASSWORD = API_ENDPOINT + API_VERSION + "/frontUser/updatePassword/";
	public static String SCORE_TRANSFER = API_ENDPOINT + API_VERSION + "/frontUserScores/integralTransfer/";
	public static String MY_PUBLISH = API_ENDPOINT + API_VERSION + "/frontUserPublish/getPageList/";
	public static String MY_PUBLISH_DOWN = API_ENDPOINT + API_VERSION + "/frontPublishRefreshLog/getPageList/";
	public static String MY_PUBLISH_DELETE = API_ENDPOINT + API_VERSION + "/frontUserPublish/delete/";
	public static String MY_COLLECT = API_ENDPOINT + API_VERSION + "/frontUserCollection/getPageList/";
	public static String MY_COLLECT_DELETE = API_ENDPOINT + API_VERSION + "/frontUserCollection/delete/";
	public static String MY_COLLECT_ADD = API_ENDPOINT + API_VERSION + "/frontUserCollection/add/";
	public static String MY_COLLECT_CANCEl = API_ENDPOINT + API_VERSION + "/frontUserCollection/unAdd/";
	public static String DETAIL_DELETE = API_ENDPOINT + API_VERSION + "/frontModules/delete/";
	public static String DETAIL_REFRESH = API_ENDPOINT + API_VERSION + "/appModules/refresh/";
	public static String DETAIL_EXTENDEDPUBLISH = API_ENDPOINT + API_VERSION + "/frontModules/extendedPublish/";
	public static String DETAIL_INTEGRALTOP = API_ENDPOINT + API_VERSION + "/frontModules/integralTop/";
	public static String JOB_BOUND_LIST = API_ENDPOINT + API_VERSION + "/frontBindingOrder/getPageList/";
	public static String JOB_BOUND_DETAIL = API_ENDPOINT + API_VERSION + "/frontBindingOrder/selectBindingOrderInfo/";
	public static String JOB_BOUND = API_ENDPOINT + API_VERSION + "/frontJobsRecruitt/bindingJob/";
	public static String JOB_BOUND_EDIT_CHANGELOCKCODE = API_ENDPOINT + API_VERSION + "/frontAuthentication/changeLockCode/";
	public static String EVALUATE = API_ENDPOINT + API_VERSION + "/frontUserEvaluate/add/";
	public static String FEEDBACK = API_ENDPOINT + API_VERSION + "/frontUserFeedback/add/";
	public static String DETAIL_COMPLAIN = API_ENDPOINT + API_VERSION + "/frontUserComplain/add/";
	public static String PAID = API_ENDPOINT + API_VERSION + "/frontFeeCompensate/add/";

	public static String DETAIL_TOP = API_ENDPOINT + API_VERSION + "/frontModules/isTopByDays/";
	public static String PUBLISH_RESTAURANT_REFRESH_LIST = API_ENDPOINT + API_VERSION + "/frontJobsRecruitt/getRefreshPageList/";
	public static String DETAIL_BAN = API_ENDPOINT + API_VERSION + "/frontUser/sealNumber/";
	public static String DETAIL_BAN_RECORD = API_ENDPOINT + API_VERSION + "/frontUser/sealNumberRecord/";
	public static String MY_SCPRES = API_ENDPOINT + API_VERSION + "/frontUserScores/getPageList/";
	/**
	 * Unlike its neighbours, this path ends without a slash. Anything appended to it joins
	 * straight onto the final path word.
	 */
	public static String MY_SCPRES_PAY = API_ENDPOINT + API_VERSION + "/frontScoreCoupon/selectScoreCouponList";
	public static String MY_SCPRES_CURRENT = API_ENDPOINT + API_VERSION + "/frontUserScores/selectUserScores/";
	public static String MY_SCPRES_FREE = API_ENDPOINT + API_VERSION + "/frontUserScores/isGratis/";
	public static String MY_SCPRES_FREE_NEW = API_ENDPOINT + API_VERSION + "/frontUserScores/isGratisNew/";

	public static String CITY_LIST = API_ENDPOINT + API_VERSION + "/frontUsCities/getFrontUsCitiesListByVersion/";
	public static String SEARCH = API_ENDPOINT + API_VERSION + "/frontModules/getElasticSearchList/";
	public static String SEARCH_NEW = API_ENDPOINT + API_VERSION + "/elasticsearch/getSearchList/";

	/**
	 * Also lacks the trailing slash that SEARCH and SEARCH_NEW have.
	 */
	public static String SEARCH_MORE = API_ENDPOINT + API_VERSION +  "/elasticsearch/getPageList"; //搜索更多的时候使用的
	public static String TEL_INFO = API_ENDPOINT + API_VERSION + "/frontModules/countDial/";
	public static String HOME_MODUL = API_ENDPOINT + API_VERSION + "/appModules/getPageData/";

	public static String HOME_MODUL3 = API_ENDPOINT + API_VERSION + "/frontModules/selectPageDataThreeList/";
	public static String HOME_MODUL2 = API_ENDPOINT + API_VERSION + "/frontModules/selectPageDataTwoList/";
	public static String HOME_MODUL_LIST = API_ENDPOINT + API_VERSION + "/frontModules/selectModualesList/";
	public static String TYPE_TREE = API_ENDPOINT + API_VERSION + "/frontModulesCategory/selectTreeList/";
	public static String TYPE_TREE_BAN = API_ENDPOINT + API_VERSION + "/sysDictData/selectDictDataList/";
	public static String TYPE_TOP = API_ENDPOINT + API_VERSION + "/frontScoreTop/selectList/";
	public static String DETAIL_JOBS = API_ENDPOINT + API_VERSION + "/frontJobsRecruitt/info/";
	public static String DETAIL_MOREJOBS = API_ENDPOINT + API_VERSION + "/frontJobsRecruitt/MoreJobs/";
	public static String DETAIL_FIND_JOBS = API_ENDPOINT + API_VERSION + "/frontJobsFindjob/info/";
	public static String DETAIL_RENT = API_ENDPOINT + API_VERSION + "/frontHouseRent/info/";
	public static String DETAIL_WANTED = API_ENDPOINT + API_VERSION + "/frontHouseNeedrent/info/";
	public static String DETAIL_HOUSE_SELL = API_ENDPOINT + API_VERSION + "/frontHouseSale/info/";
	public static String DETAIL_USER_CAR = API_ENDPOINT + API_VERSION + "/frontSecondhandCars/info/";
	public static String DETAIL_USER_GOODS = API_ENDPOINT + API_VERSION + "/frontSecondhandGoods/info/";
	public static String DETAIL_USER_RESTAURANT = API_ENDPOINT + API_VERSION + "/frontSecondhandRestaurant/info/";
	public static String DETAIL_WEIXIN = API_ENDPOINT + API_VERSION + "/frontSecondhandWechat/info/";
	public static String DETAIL_TRANSFER_RESTAURANT = API_ENDPOINT + API_VERSION + "/frontTransferInfo/info/";
    public static String PUBLISH_GETBROKERPUBLISHCOUNT = API_ENDPOINT + API_VERSION + "/frontTransferInfo/getBrokerPublishCount/";
    public static String PUBLISH_GETFREELISTT = API_ENDPOINT + API_VERSION + "/frontTransferInfo/getFreeList/";
	public static String DETAIL_CAR = API_ENDPOINT + API_VERSION + "/frontRentCar/info/";
	public static String DETAIL_HOTELS = API_ENDPOINT + API_VERSION + "/frontHotelInfo/info/";
	public static String DETAIL_TAKE_OUT = API_ENDPOINT + API_VERSION + "/frontOrderingMeals/info/";
	public static String DETAIL_SERVER = API_ENDPOINT + API_VERSION + "/frontServices/info/";
	public static String DETAIL_CAEPOOL = API_ENDPOINT + API_VERSION + "/frontRideSharing/info/";
	public static String DETAIL_EXPRESS = API_ENDPOINT + API_VERSION + "/frontParcelExpressage/info/";
	public static String DETAIL_TRANSFER_RECOMMEND = API_ENDPOINT + API_VERSION + "/frontTransferInfo/MoreJobs/";
	public static String PLUGIN = API_ENDPOINT + API_VERSION + "/frontVersionUpdate/version/";
	public static String PUBLISH_JOB = API_ENDPOINT + API_VERSION + "/frontJobsRecruitt/add/";
	public static String PUBLISH_FIND_JOB = API_ENDPOINT + API_VERSION + "/frontJobsFindjob/add/";
	public static String PUBLISH_RENT = API_ENDPOINT + API_VERSION + "/frontHouseRent/add/";
	public static String PUBLISH_WANTED = API_ENDPOINT + API_VERSION + "/frontHouseNeedrent/add/";
	public static String PUBLISH_HOUSE_SELL = API_ENDPOINT + API_VERSION + "/frontHouseSale/add/";
	public static String PUBLISH_USER_CAR = API_ENDPOINT + API_VERSION + "/frontSecondhandCars/add/";
	public static String PUBLISH_USER_GOODS = API_ENDPOINT + API_VERSION + "/frontSecondhandGoods/add/";
	public static String PUBLISH_USER_RESTAURANT = API_ENDPOINT + API_VERSION + "/frontSecondhandRestaurant/add/";
	public static String PUBLISH_WEIXIN = API_ENDPOINT + API_VERSION + "/frontSecondhandWechat/add/";
	public static String PUBLISH_TRANSFER_RESTAURANT = API_ENDPOINT + API_VERSION + "/frontTransferInfo/add/";
	public static String PUBLISH_CAR_RESTAURANT = API_ENDPOINT + API_VERSION + "/frontRentCar/add/";
	public static String PUBLISH_HOTEL = API_ENDPOINT + API_VERSION + "/frontHotelInfo/add/";
	/**
	 * The only PUBLISH_ add path here without a trailing slash.
	 */
	public static String PUBLISH_ORDER = API_ENDPOINT + API_VERSION + "/frontOrderingMeals/add";
	public static String PUBLISH_SERVER = API_ENDPOINT + API_VERSION + "/frontServices/add/";
	public static String PUBLISH_CAEPOOL = API_ENDPOINT + API_VERSION + "/frontRideSharing/add/";
	public static String PUBLISH_EXPRESS = API_ENDPOINT + API_VERSION + "/frontParcelExpressage/add/";
	public static String PUBLISH_UPDATEFLAG = API_ENDPOINT + API_VERSION + "/frontModules/updateFlag/";
	/**
	 * Same path as USER_GETCOMMONLYUSEDPHONE, kept as a second field. Changing one does not affect
	 * the other.
	 */
	public static String PUBLISH_GETCOMMONLYUSEDPHONE = API_ENDPOINT + API_VERSION + "/frontUser/getCommonlyUsedPhone/";

	public static String HOME_JOB_LIST = API_ENDPOINT + API_VERSION + "/frontJobsRecruitt/getPageList/";
	public static String HOME_FIND_JOB_LIST = API_ENDPOINT + API_VERSION + "/frontJobsFindjob/getPageList/";
	public static String HOME_RENT_LIST = API_ENDPOINT + API_VERSION + "/frontHouseRent/getPageList/";
	public static String HOME_WANTED_LIST = API_ENDPOINT + API_VERSION + "/frontHouseNeedrent/getPageList/";
	public static String HOME_HOUSE_SELL_LIST = API_ENDPOINT + API_VERSION + "/frontHouseSale/getPageList/";
	public static String HOME_USER_CAR_LIST = API_ENDPOINT + API_VERSION + "/frontSecondhandCars/getPageList/";
	public static String HOME_USER_GOODS_LIST = API_ENDPOINT + API_VERSION + "/frontSecondhandGoods/getPageList/";
	public static String HOME_USER_RESTAURANT_LIST = API_ENDPOINT + API_VERSION + "/frontSecondhandRestaurant/getPageList/";
	public static String HOME_WEIXIN_LIST = API_ENDPOINT + API_VERSION + "/frontSecondhandWechat/getPageList/";
	public static String HOME_TRANSFER_LIST = API_ENDPOINT + API_VERSION + "/frontTransferInfo/getPageList/";
	/**
	 * Same path as HOME_TRANSFER_LIST, so both list screens reach one server route.
	 */
	public static String HOME_RESTAURANT_LIST = API_ENDPOINT + API_VERSION + "/frontTransferInfo/getPageList/";
	public static String HOME_CAR_LIST = API_ENDPOINT + API_VERSION + "/frontRentCar/getPageList/";
	public static String HOME_SERVER_LIST = API_ENDPOINT + API_VERSION + "/frontServices/getPageList/";
	public static String HOME_SERVER_BROKER_LIST = API_ENDPOINT + API_VERSION + "/frontBrokerAuthentication/getPageList/";
	public static String HOME_HOTEL_LIST = API_ENDPOINT + API_VERSION + "/frontHotelInfo/getPageList/";
	public static String HOME_ORDER_LIST = API_ENDPOINT + API_VERSION + "/frontOrderingMeals/getPageList/";
	public static String MY_LOOK_LIST_HISTORY = API_ENDPOINT + API_VERSION + "/frontUserBrowseRecord/getPageList/";
	public static String HOME_CARPOLL = API_ENDPOINT + API_VERSION + "/frontRideSharing/getPageList/";
	public static String HOME_EXPRESS = API_ENDPOINT + API_VERSION + "/frontParcelExpressage/getPageList/";
	public static String MODULES_SHARE_PUBLIC_ADDTRANSPONDNUM = API_ENDPOINT + API_VERSION + "/frontModules/addTranspondNum/";
    public static String MODULES_GETMODULESCHILDREN = API_ENDPOINT + API_VERSION + "/appModules/getModulesChildren/";
    public static String WORKBINDING_HONESTYSTATUS= API_ENDPOINT + API_VERSION + "/entryApplication/isDefault/";
    public static String WORKBINDING_JOINHONESTYPLAN= API_ENDPOINT + API_VERSION + "/frontAuthentication/joinHonestyPlan/";
    public static String WORKBINDING_BINDINGWORK= API_ENDPOINT + API_VERSION + "/frontBindingOrder/bindingWork/";
    public static String WORKBINDING_GETRENEGEPAGELIST= API_ENDPOINT + API_VERSION + "/frontBindingOrder/getRenegePageList/";
    public static String WORKBINDING_RENEGEDISPOSE= API_ENDPOINT + API_VERSION + "/frontBindingOrder/renegeDispose/";
    public static String WORKBINDING_SELECTTREEWORKYEARSANDUSERSTATUS= API_ENDPOINT + API_VERSION + "/frontModulesCategory/selectTreeWorkYearsAndUserStatus/";
    public static String APPROVE_STATE = API_ENDPOINT + API_VERSION + "/frontAuthentication/authenticationStatus/";
    public static String APPROVE_START = API_ENDPOINT + API_VERSION + "/frontAuthentication/restaurantAuthentication/";
    /**
     * The restart and cancel variants share the openAuthentication segment and differ only in the
     * last word, expire or cancel.
     */
    public static String APPROVE_START_RESTART = API_ENDPOINT + API_VERSION + "/frontAuthentication/openAuthentication/expire/";
    public static String APPROVE_START_RESTART_CANEL = API_ENDPOINT + API_VERSION + "/frontAuthentication/openAuthentication/cancel/";
    public static String APPROVE_START_CANEL = API_ENDPOINT + API_VERSION + "/frontAuthentication/logoutAuthentication/";
    public static String APPROVE_AND_SINCERITY_START_CANEL = API_ENDPOINT + API_VERSION + "/frontAuthentication/getAuthInfo/";
    public static String APPROVE_AND_SINCERITY_CHECKRESTAURANTPHONE = API_ENDPOINT + API_VERSION + "/frontAuthentication/checkRestaurantPhone/";
    /**
     * Ends without the trailing slash that BROKER_ADD and BROKER_RESTART carry.
     */
    public static String BROKER_STATE = API_ENDPOINT + API_VERSION + "/frontBrokerAuthentication/authenticationStatus";
    public static String BROKER_ADD = API_ENDPOINT + API_VERSION + "/frontBrokerAuthentication/add/";
    public static String BROKER_RESTART = API_ENDPOINT + API_VERSION + "/frontBrokerAuthentication/renew/";
    public static String MSG_HOME = API_ENDPOINT + API_VERSION + "/frontMessageRecord/selectMessageDate/";
    public static String MSG_LIST = API_ENDPOINT + API_VERSION + "/frontMessageRecord/selectPageList/";
    public static String MSG_LIST_GETBINDINGPAGELIST = API_ENDPOINT + API_VERSION + "/frontMessageRecord/getBindingPageList/";
    public static String MSG_DETAIL = API_ENDPOINT + API_VERSION + "/frontMessageRecord/info/";
    public static String MSG_GETRECORDCONFIG = API_ENDPOINT + API_VERSION + "/frontUser/getRecordConfig/";
    public static String MSG_UPDATERECORDCONFIG = API_ENDPOINT + API_VERSION + "/frontUser/updateRecordConfig/";
    public static String BOUND_CHANGE = API_ENDPOINT + API_VERSION + "/frontBindingOrder/updateBindingOrderStatus/";
    public static String ENTRYAPPLICATION_CHECKWORKVALID = API_ENDPOINT + API_VERSION + "/entryApplication/check/";
    public static String ENTRYAPPLICATION_GETPAGELIST = API_ENDPOINT + API_VERSION + "/entryApplication/getPageList/";
    public static String ENTRYAPPLICATION_GETVIOLATIONNUM = API_ENDPOINT + API_VERSION + "/entryApplication/getViolationNum/";
    public static String ENTRYAPPLICATION_OPERATE = API_ENDPOINT + API_VERSION + "/entryApplication/operate/";
    public static String ENTRYAPPLICATION_DETAIL = API_ENDPOINT + API_VERSION + "/entryApplication/detail/";
    public static String ENTRYAPPLICATION_ADD = API_ENDPOINT + API_VERSION + "/entryApplication/add/";
    public static String SCORE_PAID = API_ENDPOINT + API_VERSION + "/frontUserScores/compensation/";
    /**
     * Same path as PAID above. The two fields can be edited apart, so they may end up pointing at
     * different routes.
     */
    public static String SCORE_PAID_ADD = API_ENDPOINT + API_VERSION + "/frontFeeCompensate/add/";
    public static String PAY_PAYPAL = API_ENDPOINT + API_VERSION + "/paypal/appPay/";
    public static String PAY_PAYPAL_CALLBACK = API_ENDPOINT + API_VERSION + "/paypal/verifyPayment/";
    public static String PAY_ALIPAYS = API_ENDPOINT + API_VERSION + "/alipays/appPay/";
    public static String PAY_WEIXIN = API_ENDPOINT + API_VERSION + "/wxpays/appPay/";
    public static String QINIU_TOKEN = API_ENDPOINT + API_VERSION + "/qiniu/token/";
    public static String WEIXIN_INFO = API_ENDPOINT + API_VERSION + "/frontUser/wechatRegister/";
    public static String GOOGLE_TOKEN = API_ENDPOINT + API_VERSION + "/frontEquipmentToken/add/";
    /**
     * RONGYUN_TOKEN further down builds the same path without the trailing slash. Each caller gets
     * whichever spelling its field holds.
     */
    public static String RYUN_TOKEN= API_ENDPOINT + API_VERSION + "/rongColud/getToken/";
    public static String RYUN_GETCHATTINGRECORDS = API_ENDPOINT + API_VERSION + "/rongColud/getChattingRecords/";
    public static String RYUN_GETRECORDSPOSITION = API_ENDPOINT + API_VERSION + "/rongColud/getRecordsPosition/";

    public static String RYUN_GET_USER_ONLINE_STATUS = API_ENDPOINT + API_VERSION + "/rongColud/getUserOnlineStatus/";
    public static String DETAIL_BANNER = API_ENDPOINT + API_VERSION + "/frontModulesAd/selectDetailsModulesAd/";  // 详情Banner
    public static String COMMON_BANNER = API_ENDPOINT + API_VERSION + "/frontModulesAd/getPageAdvertising/";   // 通用BANNER
    /**
     * These page keys are plain identifiers, not addresses. They carry no base or API_VERSION, so
     * appType never changes them.
     */
    public static String COMMON_BANNER_SHARE_SUCCESS_PAGE = "SHARE_SUCCESS_PAGE";                              // 分享成功页面
    public static String COMMON_BANNER_MY_PUBLISH_PAGE = "MY_PUBLISH_PAGE";    // 我的发布页面
	public static String COMMON_BANNER_INTEGRAL_PAY_PAGE = "INTEGRAL_PAY_PAGE";    // 积分支付成功页面
    public static  String RESUME_SUBJSON= API_ENDPOINT + API_VERSION + "/frontUserResume/add/";
    public static String RESUME_GET_INFO = API_ENDPOINT + API_VERSION + "/frontUserResume/info/";
    public static String RESUME_DELETE_ATTACH = API_ENDPOINT + API_VERSION + "/frontUserResume/delete/";
    //社区
    public static String COMMUNITY_TAB = API_ENDPOINT + API_VERSION + "/frontTagsCategory/selectList"; //社区顶部标签
    /**
     * In the community group, some paths end in a slash and some do not. Each string is used
     * exactly as written, so a segment appended by a caller lands differently on the two kinds.
     */
    public static String COMMUNITY_GETPAGELIST = API_ENDPOINT + API_VERSION + "/frontCommunityMessage/getPageList"; //社区顶部标签分
    public static String COMMUNITY_SELECTCOMMENTPAGELIST = API_ENDPOINT + API_VERSION + "/frontCommunityMessage/selectCommentPageList"; //社区评论列表
    public static String COMMUNITY_ADD = API_ENDPOINT + API_VERSION + "/frontCommunityMessage/add"; //社区发布信息
    public static String COMMUNITY_PRAISE = API_ENDPOINT + API_VERSION + "/frontCommunityMessage/praise"; //社区点赞接口
    public static String COMMUNITY_COMMENT = API_ENDPOINT + API_VERSION + "/frontCommunityMessage/comment"; //社区新增/回复 评论
    public static String COMMUNITY_DEL_COMMENT = API_ENDPOINT + API_VERSION + "/frontCommunityMessage/delete/comment"; //社区删除评论
    /**
     * Ends with a slash, like COMMUNITY_DEL_INFO and COMMUNITY_DETAIL, unlike the list and action
     * paths around it.
     */
    public static String COMMUNITY_ID_COMMENT = API_ENDPOINT + API_VERSION + "/frontCommunityMessage/getComment/";//根据资讯ID查询评论列表
    public static String COMMUNITY_DEL_INFO = API_ENDPOINT + API_VERSION + "/frontCommunityMessage/deleteCommunityMessage/";//通过 id 删除社区资讯
    public static String COMMUNITY_SELECTINFORMLIST = API_ENDPOINT + API_VERSION + "/frontCommunityMessage/selectInformList";//获取推荐资讯
    public static String COMMUNITY_DETAIL  = API_ENDPOINT + API_VERSION + "/frontCommunityMessage/info/";//查看详情
    public static String COMMUNITY_DETAIL_FOWORD   = API_ENDPOINT + API_VERSION + "/frontCommunityMessage/transmit/";//社区转发
    public static String COMMUNITY_SELECTCOMMUNITYISREAD =API_ENDPOINT + API_VERSION + "/frontUser/selectCommunityIsRead";//查看登录用户是否有未读评论信息

    //首页资讯
    public static String HOME_NEWS_DETAIL  = API_ENDPOINT + API_VERSION + "/frontNewsMessage/info/";//查看详情
    public static String HOME_NEWS_GETPAGELIST  = API_ENDPOINT + API_VERSION + "/frontNewsMessage/getPageList";//分页查询资讯
    public static String HOME_NEWS_SELECTCOMMENTPAGELIST = API_ENDPOINT + API_VERSION + "/frontNewsMessage/selectCommentPageList";//分页查询评论
    public static String HOME_NEWS_PRAISE  = API_ENDPOINT + API_VERSION + "/frontNewsMessage/praise";//点赞
    public static String HOME_NEWS_COMMENT  = API_ENDPOINT + API_VERSION + "/frontNewsMessage/comment";//新增/回复 评论
    /**
     * Deleting a news comment uses its own path ending in a slash. The community group uses
     * "/delete/comment" with no trailing slash.
     */
    public static String HOME_NEWS_DEL_COMMENT  = API_ENDPOINT + API_VERSION + "/frontNewsMessage/deleteComment/";//通过 id 删除评论
    public static String HOME_NEWS_ID_COMMENT = API_ENDPOINT + API_VERSION + "/frontNewsMessage/getComment/";//根据资讯ID查询评论列表
    public static String HOME_NEWS_ID_UPDATEVIEWSNUM = API_ENDPOINT + API_VERSION + "/frontNewsMessage/updateViewsNum/";//更新浏览量
    public static String HOME_NEWS_ID_SELECTINFORMLIST = API_ENDPOINT + API_VERSION + "/frontNewsMessage/selectInformList";//获取推荐资讯
    public static String HOME_NEWS_ID_DELETEFRONTNEWSMESSAGE = API_ENDPOINT + API_VERSION + "/frontNewsMessage/deleteFrontNewsMessage/";//删除资讯

    public static String MINE_LOCKJOB_EXTENDAUTOCONFIRMTIME = API_ENDPOINT + API_VERSION + "/frontBindingOrder/extendAutoConfirmTime/";//锁工续费

    //rongyun
    public static String RONGYUN_TOKEN = API_ENDPOINT + API_VERSION + "/rongColud/getToken";//获取融云token
    public static String RONGYUN_GETSTATUS = API_ENDPOINT + API_VERSION + "/rongColud/getStatus";//获取消息记录-用户屏蔽状态-是否收款+是否能聊天
    public static String RONGYUN_OPERATIONBLOCK = API_ENDPOINT + API_VERSION + "/rongColud/operationBlock";//修改用户黑名单

    public static String VERSION_INFO = API_ENDPOINT + API_VERSION + "/frontVersionUpdate/versionUpdate/";//版本查询
    //获取融云客户基本信息
    public static String GETUSERINFO_INFO = API_ENDPOINT + API_VERSION + "/rongColud/getUserInfo";//获取融云客户基本信息

    //首页新增
    public static String HOME_LIST_FREEACCESSTOQUALIFICATION = API_ENDPOINT + API_VERSION + "/honestyPlan/freeAccessToQualification";//饭店免费获得诚信返聘资格
    public static String HOME_LIST_FREEACCESSTO = API_ENDPOINT + API_VERSION + "/honestyPlan/freeAccessTo";//工作人员在诚信服务菜单免费获得诚信计划内容


    public static String HOME_LIST_GETBANNERSKIPURL = API_ENDPOINT + API_VERSION + "/frontShareAssociation/getBannerSkipUrl";//获取首页共享单车Banner的跳转路径


    //优惠券列表
    public static String COUPON_LIST_GETPAGELIST = API_ENDPOINT + API_VERSION + "/frontDiscountCouponHold/getPageList";//分页获取持有优惠券
    public static String COUPON_SHARE_LIST_GETPAGELIST = API_ENDPOINT + API_VERSION + "/frontShareAssociation/getPageList";//分页获取共享单车关联信息
    public static String COUPON_REDEEMCODE = API_ENDPOINT + API_VERSION + "/frontDiscountCouponHold/redeemCode";//兑换优惠券
    public static String COUPON_GETUSELIST = API_ENDPOINT + API_VERSION + "/frontDiscountCouponHold/getUseList";//获取可用优惠券


    public static String MYPUBLISH_GETNAVIGATION = API_ENDPOINT + API_VERSION + "/frontUserPublish/getNavigation";//获取我的发布导航



    public static String HOME_LIST_LOCATION_SCOPE = API_ENDPOINT + API_VERSION + "/appModules/location-scope";
    public static String HOME_LIST_AREA_SCOPE = API_ENDPOINT + API_VERSION + "/appModules/area-scope";
    /**
     * Held as a String rather than a number, and built from no base, so appType has no effect on
     * it.
     */
    public static String HOME_LOCATION_SCOPE = "5";//范围传参

    /**
     * Five bare file names with no scheme or host. The strings alone are not fetchable addresses,
     * and IMG, H5 or any other base is not joined onto them here.
     */
    public static String[] STEP_GIF_URLS = new String[] {
            "gif_rzzy_one.gif",
            "gif_rzzy_two.gif",
            "gif_rzzy_three.gif",
            "gif_rzzy_four.gif",
            "gif_rzzy_five.gif"
    };

    /**
     * Android resource ids from the generated R class, which is why R is imported. This array has
     * six entries against five in STEP_GIF_URLS. Indices 0 to 4 match by file name, but index 5
     * exists only here, so using 5 on STEP_GIF_URLS throws ArrayIndexOutOfBoundsException.
     */
    public static int[] STEP_GIF_LOCAL_URLS = new int[] {
            R.mipmap.gif_rzzy_one1920,
            R.mipmap.gif_rzzy_two1920,
            R.mipmap.gif_rzzy_three1920,
            R.mipmap.gif_rzzy_four1920,
            R.mipmap.gif_rzzy_five1920,
            R.mipmap.ic_bg_rzzy_cg,
    };

    //经纬度转换地址
    public static String GET_MAP_ADDRESS2 = API_ENDPOINT + API_VERSION + "/appModules/okHttp?jwd=";
    /**
     * An absolute geocoding address that ignores appType, API_ENDPOINT and API_VERSION. It ends
     * with "key=", so whatever a caller appends becomes the key value, and any parameter added
     * after it needs a leading '&'. GET_MAP_ADDRESS2 above instead ends with "jwd=" on the app's
     * own server, so its appended text is the jwd value.
     */
    public static String GET_MAP_ADDRESS = "https://maps.googleapis.com/maps/api/geocode/json?language=zh-CN&sensor=false&key=";
}
