/*
 * Base screen for a second-level module: it works out the module from the launch intent, sends
 * JSON requests for the module's layout data and for a paged list, and hands each parsed result to
 * abstract hooks that subclasses implement. The filter fields are written by the category and city
 * popups and read by queryDataList, which builds a new first-page request after every selection.
 * onInit must run before any query, because it fills modualsId, city, wfMode and apiList, which
 * every request reads. The class also offers private chat, phone dialing, window dimming, rounded
 * banners and event-driven reloads, and it cancels requests when destroyed.
 */
package com.pridalix.wfus.activity.home;

import android.content.Context;
import android.content.Intent;
import android.graphics.Outline;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewOutlineProvider;
import android.view.WindowManager;
import android.widget.PopupWindow;

import com.telberia.library.permission.PermissionListener;
import com.telberia.library.permission.PermissionsUtil;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.pridalix.wfus.adapter.HomeCommonAdapter;
import com.pridalix.wfus.app.AppGlobal;
import com.pridalix.wfus.base.BaseActivity;
import com.pridalix.wfus.been.City;
import com.pridalix.wfus.been.CommonList01;
import com.pridalix.wfus.been.Home;
import com.pridalix.wfus.been.RongYunUserInfo;
import com.pridalix.wfus.been.TypeClassify;
import com.pridalix.wfus.been.WfMode;
import com.pridalix.wfus.been.databeen.HomeCommonData;
import com.pridalix.wfus.constant.ApiConstant;
import com.pridalix.wfus.constant.TypeConstant;
import com.pridalix.wfus.db.JobReadDao;
import com.pridalix.wfus.event.HomeTwoEvent;
import com.pridalix.wfus.http.OkUtil;
import com.pridalix.wfus.http.ResponseBean;
import com.pridalix.wfus.http.callbck.JsonCallback;
import com.pridalix.wfus.http.callbck.JsonResultCallback;
import com.pridalix.wfus.utils.GsonUtil;
import com.pridalix.wfus.utils.LogUtil;
import com.pridalix.wfus.utils.ParseUtil;
import com.pridalix.wfus.utils.SPUtils;
import com.pridalix.wfus.utils.StringUtil;
import com.pridalix.wfus.utils.ToastUtil;
import com.pridalix.wfus.view.RefreshHeader;
import com.pridalix.wfus.view.dialog.CustomPhoneDialog;
import com.pridalix.wfus.view.dialog.HintAllDialog;
import com.pridalix.wfus.view.dialog.ListCityAllPopupWindow;
import com.pridalix.wfus.view.dialog.ListCityPopupWindow;
import com.pridalix.wfus.view.dialog.ListPopupWindow;
import com.youth.banner.Banner;

import io.rong.imkit.userinfo.RongUserInfoManager;
import io.rong.imkit.utils.RouteUtils;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.UserInfo;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang3.StringUtils;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 二级模块页面
 */
public abstract class BaseHomeTwoActivity extends BaseActivity{
    //模块Id 例如：租房
    protected String modualsId;
    //模块关联id
    protected String appModulesRelationId;
    //模块配置
    protected WfMode wfMode;
    //筛选城市
    protected City selectCity, city1, city2, city3, city4;
    //所选
    protected TypeClassify selectPosition, selectType, selectHouseType, selectAcreage;
    //所选名称
    protected String valueNames2, valueNames3;
    protected City selectCityStart, selectCityEnd;
    protected String sectionTime, resellTimeOption;
    //搜索关键字
    protected String keyword;
    /**
     * Default is true; queryDataList only sends it for modules whose code contains recruit_cyzp.
     */
    protected boolean isAuth = true;
    /**
     * Compared with an incoming keyword event's id in onRefrensh, so only the screen whose value
     * matches applies that keyword; it is reset to 0 once used.
     */
    protected int temporaryId;
    //所选城市
    protected City city;
    /**
     * Multi-city selection used only when isAllCity is true; queryDataList joins its ids with
     * commas.
     */
    protected List<City> cityAllSelect;
    //拼车筛选
    protected boolean isCarpoolSearch;
    //接口配置
    protected String apiList, apiMode;
    //本地缓存数据
    protected String aesStr;
    //接口数据-模式
    protected List<Home> data0 = new ArrayList<>();
    protected List<Home> data1 = new ArrayList<>();
    protected List<Home> data2 = new ArrayList<>();
    protected List<Home> data3 = new ArrayList<>();
    protected List<Home> data4 = new ArrayList<>();
    //接口数据-列表
    protected List<CommonList01> dataPage = new ArrayList<>();
    protected List<String> typeNameList = new ArrayList<>();
    //分类
    protected List<TypeClassify> typePosition, typeType, typeHouseType, typeAcreage;
    //Adapter
    protected HomeCommonAdapter adapter1, adapter2, adapter3, adapter4;
    /**
     * clickReadItem calls notifyItemChanged on this adapter with a dataPage index, so item
     * positions here must match dataPage.
     */
    protected BaseQuickAdapter adapterPage;
    //分页
    protected int page = 1;
    //筛选弹框
    ListPopupWindow popupWindow;
    ListCityPopupWindow cityPopupWindow;
    ListCityAllPopupWindow cityAllPopupWindow;
    //是否全部城市
    protected boolean isAllCity = false;
    protected RefreshHeader refreshHeader;

    /**
     * Clears all city, category and time selections so the next queryDataList sends default
     * filters. keyword, isAllCity, isCarpoolSearch, resellTimeOption and the fetched category
     * lists are left as they are.
     */
    protected void initTagData() {
        valueNames2 = null;
        valueNames3 = null;
        city1 = null;
        city2 = null;
        city3 = null;
        city4 = null;
        selectCity = null;
        cityAllSelect = null;
        selectPosition = null;
        selectType = null;
        selectHouseType = null;
        selectAcreage = null;
        selectCityStart = null;
        selectCityEnd = null;
        sectionTime = null;
    }

    /**
     * Must run before any query, because it sets the module id, fallback city, mode config,
     * endpoints and the cached payload that initLocalData reads.
     */
    @Override
    protected  void onInit(){
        //事件绑定
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        modualsId = getIntent().getStringExtra("id");
        // Callers may pass the module code under either "id" or "modualsId"; "id" wins when both
        // are present.
        if (modualsId == null) {
            modualsId = getIntent().getStringExtra("modualsId");
        }
        appModulesRelationId = getIntent().getStringExtra("appModulesRelationId");
        keyword = getIntent().getStringExtra("keyword");
        LogUtil.i("BaseHomeTwoActivity-->modualsId-->" + modualsId);
        // If no current city has an id yet, a city with id "0" is made so that city.getId() in the
        // request builders never runs on a null city.
        if (AppGlobal.getCurrentCity().getId() != null) {
            city = AppGlobal.getCurrentCity();
        } else {
            city = new City();
            city.setId("0");
            city.setAreasName("纽约");
        }
        wfMode = TypeConstant.getTypePosition(modualsId);
        apiList = wfMode.getApiList();
        apiMode=ApiConstant.HOME_MODUL;
        // Raw encoded payload that queryDataMode saved on its last success, read under the same
        // per-module key "home_module"+modualsId; null on first launch.
        aesStr = SPUtils.getString(this, "home_module"+modualsId, null);

        refreshHeader=new RefreshHeader(activity);
    }
    /**
     * Shows the cached mode data before the network answers. It does nothing when no successful
     * queryDataMode has stored a payload for this module yet.
     */
    protected  void initLocalData(){
        if(aesStr!=null){
            refreshNetDataMode(ParseUtil.parseNet(aesStr, new TypeToken<ResponseBean<HomeCommonData<CommonList01>>>() {}));
        }
    }
    /***
     * 初始化空视图
     */
    protected abstract void initEmpty();

    /**
     * 加载停止
     * @param isMore
     */
    protected abstract  void endLoad(boolean isMore);
    protected abstract  void startLoad(boolean isMore,boolean showDtub);
    protected abstract  void popDismiss();
    protected abstract  void selectTag(int position , TypeClassify typeClassify);
    protected abstract  void selectCity(City city);
    protected abstract  void typeError();
    protected abstract  void refreshNetDataMode(HomeCommonData<CommonList01> homeDataReal);
    protected abstract  void refreshNetDataList(HomeCommonData<CommonList01> homeDataReal,boolean isMore);

    /**
     * 首页数据-模式
     */
    protected void queryDataMode() {
        // City precedence: an explicitly picked city, then "0" when the all-cities mode is on,
        // else the current city. Unset categories are sent as "0" rather than left out.
        Map map = new HashMap();
        map.put("current", page + "");
        map.put("keyword", "");
        map.put("modulesCode", modualsId);
        map.put("id", appModulesRelationId);
        map.put("size", "30");
        if (selectCity != null) {
            map.put("citiesIds", selectCity.getId());
        } else if (isAllCity) {
            map.put("citiesIds", "0");
        } else {
            map.put("citiesIds", city.getId());
        }
        if (selectPosition != null) {
            map.put("categoryId", selectPosition.getId());
        } else {
            map.put("categoryId", "0");
        }
        if (selectType != null) {
            map.put("otherCategoryId", selectType.getId());
        } else {
            map.put("otherCategoryId","0");
        }
        String json=new Gson().toJson(map);
        OkUtil.postRequest(apiMode,this,null,json, new JsonCallback<ResponseBean<String>>() {

            @Override
            public void onSuccess(Response<ResponseBean<String>> response) {
                // Skips the UI hooks when the activity is already finishing, since the response
                // can arrive after the user has left.
                if (getActivity()!=null&&!getActivity().isFinishing()) {
                    endLoad(false);
                    String dataEncode = response.body().data;
                    // Stores the still-encoded payload under the key that onInit reads, so
                    // initLocalData can show it next time before this request returns.
                    SPUtils.putString(activity, "home_module"+modualsId, dataEncode);
                    HomeCommonData homeData = ParseUtil.parseNet(dataEncode, new TypeToken<ResponseBean<HomeCommonData<CommonList01>>>() {
                    });
                     refreshNetDataMode(homeData);
                }
            }

            @Override
            public void onError(Response<ResponseBean<String>> response) {
                endLoad(false);
                super.onError(response);
            }
        });
    }

    /**
     * Handoff from the network callback to mHandler. The handler reads both fields when the
     * message is delivered, so they hold whatever the latest queryDataList call and response last
     * wrote.
     */
    HomeCommonData<CommonList01> homeDataReal;
    boolean isMoreReal;
    /**
     * 首页数据-列表
     */
    protected void queryDataList(boolean isMore,boolean isShowDialog) {
        isMoreReal = isMore;
        if (isMore) {
            // The page changes before the request is sent. For example, page 3 with isMore becomes
            // 4; if that call fails, onError sets it back to 3 so the next load-more asks for page
            // 4 again.
            page++;
        } else {
            page = 1;
        }
        Map map = new HashMap();
        map.put("current", page + "");
        map.put("keyword", keyword);
        map.put("modulesCode", modualsId);
        map.put("size", "30");
        if (selectCity != null) {
            map.put("citiesId", selectCity.getId());
        } else if (isAllCity) {
            String allCity="";
            // For example, selected cities with ids 5 and 9 give "5,9"; a null or empty selection
            // falls back to "0".
            if(cityAllSelect!=null&&cityAllSelect.size()!=0){
                for(int i=0;i<cityAllSelect.size();i++){
                    if(i==0){
                        allCity+=cityAllSelect.get(i).getId();
                    }else {
                        allCity+=","+cityAllSelect.get(i).getId();
                    }
                }
                map.put("citiesId", allCity);
            }else {
                map.put("citiesId", "0");
            }
        } else {
            map.put("citiesId", city.getId());
        }

        // Service and hotel modules also send the home city, so the home city reaches the server
        // even when another city is picked as a filter.
        if(modualsId.contains("service")||modualsId.equals("hotel")){
            map.put("homePageCitiesId", city.getId());
        }

        if (selectPosition != null) {
            map.put("positionId", selectPosition.getId());
        } else {
            map.put("positionId", "");
        }
        //分类参数名由模块决定
        if (selectType != null) {
            // The module decides the parameter name for the type filter, while the same id is also
            // sent below as categoryId. Unset filters are sent as empty strings rather than left
            // out.
            map.put(TypeConstant.getPageListParam(modualsId), selectType.getId());
        } else {
            map.put(TypeConstant.getPageListParam(modualsId), "");
        }
        if (!modualsId.equals("lease_spcz")){
            if (selectHouseType != null) {
                map.put("houseType", selectHouseType.getId());
            } else {
                map.put("houseType", "");
            }
        }

        if (selectType != null) {
            map.put("categoryId", selectType.getId());
        } else {
            map.put("categoryId", "");
        }

        if (selectAcreage != null) {
            map.put("areas", selectAcreage.getId());
        } else {
            map.put("areas", "");
        }

        if(modualsId.contains("recruit_cyzp")){
            map.put("isAuth", isAuth+"");
        }

        // sectionTime holds "start" or "start,finish"; with only one part, finishTime is simply
        // not sent.
        if(isCarpoolSearch) {
            if (!StringUtil.isEmpty(sectionTime)) {
                String[] times = sectionTime.split(",");
                map.put("startingTime", times[0]);
                if (times.length > 1) {
                    map.put("finishTime", times[1]);
                }
            }
            if (selectCityStart != null) {
                map.put("startingArea", selectCityStart.getId());
            }
            if (selectCityEnd != null) {
                map.put("targetArea", selectCityEnd.getId());
            }
        }
        if(!modualsId.equals("resell")){
            if(!TextUtils.isEmpty(resellTimeOption)){
                map.put("timeType", resellTimeOption);
            }
        }
        // startLoad runs before the request is sent, and endLoad is called in both callbacks, so
        // subclasses see a matched start/end pair.
        startLoad(isMore,isShowDialog);
        String json=new Gson().toJson(map);
        if(isShowDialog){
            showDialog();
        }
        OkUtil.postRequest(apiList,this,null,json, new JsonCallback<ResponseBean<String>>() {

            @Override
            public void onSuccess(Response<ResponseBean<String>> response) {
                endLoad(isMore);
                dismissDialog();
                LogUtil.i("首页-->" + response.body().data);
                HomeCommonData homeData = ParseUtil.parseNet(response.body().data, new TypeToken<ResponseBean<HomeCommonData<CommonList01>>>() {
                });
                homeDataReal=homeData;
                //查询阅读状态
                if(homeData.getRecords()!=null&&homeData.getRecords().size()>0){
                    new Thread(){
                        public void run() {
                            if(!AppGlobal.isLogin()){
                                JobReadDao.queryStatusById(homeData.getRecords(),"0");
                            }else {
                                JobReadDao.queryStatusById(homeData.getRecords(), AppGlobal.getUser().getId());
                            }
                            Message msg = new Message();
                            msg.what = 999;
                            // Message 999 returns to the main-looper handler, which then calls
                            // refreshNetDataList on the UI thread.
                            mHandler.sendMessage(msg);
                        }
                    }.start();
                }else {
                    // Empty or missing records skip the read-status lookup and go straight to the
                    // subclass.
                    refreshNetDataList(homeData,isMore);
                }
            }

            @Override
            public void onError(Response<ResponseBean<String>> response) {
                if (isMore) {
                    page--;
                }
                endLoad(isMore);
                super.onError(response);
                dismissDialog();
            }
        });
    }
    //设置置为已读状态
    protected  void clickReadItem(int postion){
        if(!TextUtils.isEmpty(dataPage.get(postion).getModualsId())){
            if(!AppGlobal.isLogin()){
                JobReadDao.addOrUpdate(dataPage.get(postion).getId(),dataPage.get(postion).getModualsId(),"0");
            }else {
                JobReadDao.addOrUpdate(dataPage.get(postion).getId(),dataPage.get(postion).getModualsId(), AppGlobal.getUser().getId());
            }
            dataPage.get(postion).setReadStatus(true);
            adapterPage.notifyItemChanged(postion);
        }
    }

    /***
     * 获取分类接口
     * @param view
     * @param type
     * @param positionTag
     */
    protected void queryDataType(View view, String type, int positionTag) {
        Map map = new HashMap();
        map.put("openAll", "true");
        map.put("modulesCode",modualsId);
        showDialog();
        OkUtil.getRequets(ApiConstant.TYPE_TREE+type, "获取模块分类对象列表",map,new JsonCallback<ResponseBean<String>>() {
            @Override
            public void onSuccess(Response<ResponseBean<String>> response) {
                dismissDialog();
                List<TypeClassify> typePosition = ParseUtil.parseNet(response.body().data, new TypeToken<ResponseBean<List<TypeClassify>>>() {
                });
                makeItemList(typePosition, type);
                showPopupWindow(view, typePosition, positionTag, type);
            }
            @Override
            public void onError(Response<ResponseBean<String>> response) {
                super.onError(response);
                dismissDialog();
                typeError();
            }
        });
    }

    /***
     * 获取分类接口
     * @param view
     * @param type
     * @param positionTag
     * @param modulesCode
     */
    protected void queryDataType(View view, String type, int positionTag,String modulesCode) {
        Map map = new HashMap();
        map.put("openAll", "true");
        map.put("modulesCode",modulesCode);
        showDialog();
        OkUtil.getRequets(ApiConstant.TYPE_TREE+type, "获取模块分类对象列表",map,new JsonCallback<ResponseBean<String>>() {

            @Override
            public void onSuccess(Response<ResponseBean<String>> response) {
                dismissDialog();
                List<TypeClassify> typePosition = ParseUtil.parseNet(response.body().data, new TypeToken<ResponseBean<List<TypeClassify>>>() {
                });
                makeItemList(typePosition, type);
                showPopupWindow(view, typePosition, positionTag, type);
            }
            @Override
            public void onError(Response<ResponseBean<String>> response) {
                super.onError(response);
                dismissDialog();
                typeError();
            }
        });
    }

    /**
     * Caches the fetched list in whichever of the four type fields has a key in wfMode equal to
     * type, checking in a fixed order so the first match wins. A type that matches none of them is
     * not stored.
     */
    protected void makeItemList(List<TypeClassify> typePosition,String type){
        if (type.equals(wfMode.getTypePosition())) {
            this.typePosition = typePosition;
        } else if (type.equals(wfMode.getTypeType())) {
            this.typeType = typePosition;
        } else if (type.equals(wfMode.getTypeHouseType())) {
            this.typeHouseType = typePosition;
        } else if (type.equals(wfMode.getTypeAcreage())) {
            this.typeAcreage = typePosition;
        }
    }
    /**
     * 显示分类框
     * @param view
     * @param typeList
     * @param positionTag
     * @param type
     */
    public void showPopupWindow(View view, List<TypeClassify> typeList, int positionTag,String type) {
        // The request that calls this can finish after the activity has closed, and showing a
        // popup then would attach to a dead window.
        if (getActivity().isFinishing()) {
            return;
        }
        if (view==null) {
            return;
        }
        LogUtil.i("showPopupWindow-->选择：" + positionTag);
        String valueNames = null;
        switch (positionTag) {
            case 2:
                valueNames = valueNames2;
                break;
            case 3:
                valueNames = valueNames3;
                break;
        }
        popupWindow = new ListPopupWindow(BaseHomeTwoActivity.this, typeList, valueNames);
        popupWindow.setTouchable(true);
        // Every dismissal, with or without a pick, calls popDismiss so the subclass can reset its
        // tab or background state.
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                popDismiss();
            }
        });
        popupWindow.showAsDropDown(view);
        popupWindow.setOnListener(new ListPopupWindow.OnListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter1, View view, final int position, TypeClassify typeClassify, String valueNames) {
                LogUtil.i("选择：" + typeClassify.getName() + "--" + valueNames);
                switch (positionTag) {
                    case 2:
                        valueNames2 = valueNames;
                        break;
                    case 3:
                        valueNames3 = valueNames;
                        break;
                }
                if (type.equals(wfMode.getTypePosition())) {
                    selectPosition = typeClassify;
                } else if (type.equals(wfMode.getTypeType())) {
                    selectType = typeClassify;
                } else if (type.equals(wfMode.getTypeHouseType())) {
                    selectHouseType = typeClassify;
                } else if (type.equals(wfMode.getTypeAcreage())) {
                    selectAcreage = typeClassify;
                }
                selectTag(positionTag, typeClassify);
                queryDataList(false,false);
            }

            @Override
            public void onItemClick(List<TypeClassify> typeClassifies) {

            }
        });
    }

    /**
     * 筛选城市弹框
     * @param view
     * @param positionTag
     */
    public void showCityPopupWindow(View view, int positionTag) {
        cityPopupWindow = new ListCityPopupWindow(BaseHomeTwoActivity.this, city, isAllCity);
        cityPopupWindow.setTouchable(true);
        cityPopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                popDismiss();
            }
        });
        cityPopupWindow.initCityOld(city1, city2, city3, city4);
        cityPopupWindow.showAsDropDown(view);
        cityPopupWindow.setOnListener(new ListCityPopupWindow.OnListener() {
            @Override
            public void onSelect(City city, City city1, City city2, City city3, City city4) {
                LogUtil.i("city-->选择：" + city + "--" + city1 + "--" + city2 + "--" + city3 + "--" + city4);
                selectCity = city;
                BaseHomeTwoActivity.this.city1 = city1;
                BaseHomeTwoActivity.this.city2 = city2;
                BaseHomeTwoActivity.this.city3 = city3;
                BaseHomeTwoActivity.this.city4 = city4;
                queryDataList(false,false);
                selectCity(city);
            }
        });
    }

    /**
     * 筛选全部城市弹框
     * @param view
     * @param positionTag
     */
    public void showCityAllPopupWindow(View view, int positionTag) {
        // While the "hint5_home" preference is true, which is also its value when it has never
        // been saved, the hint dialog is shown instead of the city picker.
        if(SPUtils.getBoolean(activity, "hint5_home", true)){
            showHint();
            return;
        }
        cityAllPopupWindow = new ListCityAllPopupWindow(BaseHomeTwoActivity.this);
        cityAllPopupWindow.initSelectCity(cityAllSelect);
        cityAllPopupWindow.setTouchable(true);
        cityAllPopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                popDismiss();
            }
        });
        cityAllPopupWindow.showAsDropDown(view);
        cityAllPopupWindow.setOnListener(new ListCityAllPopupWindow.OnListener() {
            @Override
            public void onSelect(List<City> citys) {
                LogUtil.i("city-->选择：" + citys);
                cityAllSelect = citys;
                queryDataList(false,false);

                // The subclass gets the first chosen city as a representative, or null when the
                // selection was cleared.
                if(cityAllSelect!=null&&cityAllSelect.size()>0){
                    selectCity(cityAllSelect.get(0));
                }else {
                    selectCity(null);
                }
            }
        });
    }

    /**
     * 私信
     * @param id
     */
    protected void gotoChat(String id ){
            //通过接口获取
            showDialog();
            Map<String,String> params = new HashMap<>();
        params.put("userId",id);
            OkUtil.postRequestResult(ApiConstant.GETUSERINFO_INFO, getActivity(), params, null, ApiConstant.POST_TYPE_BODY, new JsonResultCallback() {
                @Override
                public void onSuccess(String result) {
                    LogUtil.d("OkGoUtil---------method post-------------------");
                    RongYunUserInfo userInfosManager = GsonUtil.getGsonInstance().fromJson(result, RongYunUserInfo.class);
                    UserInfo userInfo = new UserInfo(id,
                            userInfosManager.getData().getUserName(), userInfosManager.getData().getUserPortrait() == null ? null : Uri.parse(userInfosManager.getData().getUserPortrait()));
                    RongUserInfoManager.getInstance().refreshUserInfoCache(userInfo);
                    Bundle bundle = new Bundle();
                    bundle.putString("targetId", id);
                    bundle.putString("title", userInfosManager.getData().getUserName());
                    RouteUtils.routeToConversationActivity(BaseHomeTwoActivity.this.getActivity(), Conversation.ConversationType.PRIVATE,
                            id, bundle);
                }

                @Override
                public void onError(String code, String result) {

                }

                @Override
                public void onFinish() {
                    dismissDialog();
                }
            });
    }

    /**
     * 打电话
     * @param requestPhone
     */
    protected void gotoPhone(String requestPhone) {
        if (StringUtils.isNotBlank(requestPhone)) {
            List<String> mDatas = new ArrayList<>();
            String[] split = requestPhone.split(",");
            for (int i = 0; i < split.length; i++) {
                if (i <= 2) {
                    mDatas.add(split[i]);
                }
            }
            CustomPhoneDialog dialog = new CustomPhoneDialog(getActivity(),
                    mDatas);
            dialog.setListener(new CustomPhoneDialog.OnClickListener() {
                @Override
                public void onClick(int position, String choice) {
                    dialog.dismiss();
                    getCallPhonePermission(getActivity(), choice);
                }
            });
            dialog.show();
        }
    }

    /**
     * 获取打电话权限
     * @param context
     */
    private void getCallPhonePermission(final Context context, final String num) {
        PermissionsUtil.getInstance()
                .requestPermission(this, new PermissionListener() {
                            @Override
                            public void permissionGranted(String[] permissions) {   //授权成功
                                callPhone(getActivity(), num);
                            }

                            @Override
                            public void permissionDenied(String[] permissions) {  //授权失败
                                ToastUtil.showShort(context, "权限被拒绝");
                            }
                        }, false, android.Manifest.permission.CALL_PHONE
                );

    }
    /**
     * 拨打电话
     *
     * @param context
     * @param tel
     */
    public void callPhone(Context context, String tel) {
        Intent intent = new Intent(Intent.ACTION_CALL);
        Uri data = Uri.parse("tel:" + tel);
        intent.setData(data);
        context.startActivity(intent);
    }

    /**
     * 阅读提示
     */
    protected  void showHint(){
        HintAllDialog hintAllDialog=new HintAllDialog(activity);
        hintAllDialog.setCanceledOnTouchOutside(false);
        hintAllDialog.show();
    }



    /***
     * 置灰背景
     */
    protected void darkenBackground(Float bgcolor) {
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = bgcolor;
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        getWindow().setAttributes(lp);
    }

    /**
     * banner 圆角
     * @param banner1
     */
    protected void setBannerCircleAngle(Banner banner1){
        //手动绘制圆角
        banner1.setOutlineProvider(new ViewOutlineProvider() {
            @Override
            public void getOutline(View view, Outline outline) {
                // Corner radius is 30 pixels, recomputed from the view's current size each time
                // the outline is asked for.
                outline.setRoundRect(0, 0, view.getWidth(), view.getHeight(),
                        30);
            }
        });
        //裁剪绘制区域
        banner1.setClipToOutline(true);
    }

    /**
     * Bound to the main looper so that refreshNetDataList, triggered from the worker thread, runs
     * on the UI thread.
     */
    private Handler mHandler = new Handler(Looper.getMainLooper()){
        @Override
        public void handleMessage(Message msg) {
            if(msg.what==999){
                //查询数据
                if(!flagDestroy){
                    refreshNetDataList(homeDataReal,isMoreReal);
                }
            }
        }
    };

    /**
     * "refresh" reloads page 1 quietly; "keyword" replaces the search keyword and reloads with a
     * dialog, but only on the screen whose temporaryId matches the event. Both need apiList, which
     * onInit sets.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRefrensh(HomeTwoEvent homeTwoEvent) {
        if("refresh".equals(homeTwoEvent.getCode())){
            if (apiList != null) {
                queryDataList(false,false);
            }
        }else if("keyword".equals(homeTwoEvent.getCode())){
            if (apiList != null &&temporaryId== homeTwoEvent.getTemporaryId()) {
                // Reset so a later keyword event with the same id is not applied to this screen
                // again.
                temporaryId=0;
                keyword = homeTwoEvent.getMsg();
                queryDataList(false,true);
            }
        }
    }
    /**
     * Set in onDestroy and read by mHandler so a late read-status result is dropped.
     */
    private boolean flagDestroy=false;
    @Override
    public void onDestroy() {
        super.onDestroy(); flagDestroy=true;
        // Cancels pending requests tagged with this activity and with the "map_list_data" tag so
        // their callbacks do not run against a destroyed screen.
        OkGo.getInstance().cancelTag(this);
        OkGo.getInstance().cancelTag("map_list_data");
        if (EventBus.getDefault().isRegistered(this)){
            EventBus.getDefault().unregister(this);
        }
    }
}
