/*
 * Shows one module's listings as markers on a Google map and lets the user filter them by region
 * and by type menus. Once the map is ready, the device location or a place chosen through Places
 * autocomplete becomes the camera target. That point is reverse-geocoded and matched to a city
 * from the app's city list. The matched city drives a POST that fetches listings and redraws them
 * as markers tagged with their data. Tapping a marker fills an info panel and animates it open,
 * and tapping the panel opens the module's detail screen; region and type menu picks update
 * selection fields and can rerun the same query.
 */
package com.pridalix.wfus.activity.map;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.Location;
import android.os.Bundle;
import android.util.Log;
import android.util.TypedValue;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MapStyleOptions;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.android.libraries.places.api.Places;
import com.google.android.libraries.places.api.model.Place;
import com.google.android.libraries.places.api.net.PlacesClient;
import com.google.android.libraries.places.widget.Autocomplete;
import com.google.android.libraries.places.widget.AutocompleteActivity;
import com.google.android.libraries.places.widget.model.AutocompleteActivityMode;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.pridalix.commonlib.view.OvalImageView;
import com.pridalix.wfus.R;
import com.pridalix.wfus.activity.home.BaseHomeTwoActivity;
import com.pridalix.wfus.app.AppGlobal;
import com.pridalix.wfus.been.City;
import com.pridalix.wfus.been.CommonList01;
import com.pridalix.wfus.been.MapAddressJson;
import com.pridalix.wfus.been.MapDataListBean;
import com.pridalix.wfus.been.TypeClassify;
import com.pridalix.wfus.been.databeen.HomeCommonData;
import com.pridalix.wfus.constant.ApiConstant;
import com.pridalix.wfus.db.city.CityDao;
import com.pridalix.wfus.http.OkUtil;
import com.pridalix.wfus.http.callbck.JsonNewCallback;
import com.pridalix.wfus.http.callbck.JsonResultCallback;
import com.pridalix.wfus.utils.AnimationUtils;
import com.pridalix.wfus.utils.GlideUtil;
import com.pridalix.wfus.utils.GsonUtil;
import com.pridalix.wfus.utils.LogUtil;
import com.pridalix.wfus.utils.SPUtils;
import com.pridalix.wfus.utils.ToastUtil;
import com.pridalix.wfus.view.CustomTagLayout;
import com.pridalix.wfus.view.dialog.ListCityAll02PopupWindow;
import com.pridalix.wfus.view.dialog.ListPopupWindow;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang3.StringUtils;

/**
 * Map screen built on BaseHomeTwoActivity; it leaves the base list and load hooks empty, since
 * results here appear only as markers, and routes the city and tag hooks into the tag bar.
 */
public class MapResellDataListActivity extends BaseHomeTwoActivity implements OnMapReadyCallback {

    /**
     * Tag for list requests; queryMapDataList cancels it before sending, so only the latest query
     * stays in flight.
     */
    private final String TAG_LIST = "map_list_data";

    @BindView(R.id.ctl)
    CustomTagLayout ctl;
    @BindView(R.id.ll_search)
    LinearLayout ll_search;
    @BindView(R.id.ll_layout)
    LinearLayout ll_layout;
    @BindView(R.id.iv_title_left)
    ImageView iv_title_left;
    @BindView(R.id.iv_pic)
    OvalImageView iv_pic;
    @BindView(R.id.ll_info)
    LinearLayout ll_info;
    @BindView(R.id.image_close)
    ImageView image_close;
    @BindView(R.id.image_down)
    ImageView image_down;
    @BindView(R.id.tv_name)
    TextView tv_name;
    @BindView(R.id.tv_address)
    TextView tv_address;
    @BindView(R.id.tv_price)
    TextView tv_price;
    @BindView(R.id.tv_region)
    TextView tv_region;

    /**
     * Set in onMapReady; every marker, camera and location-layer call in this class goes through
     * it.
     */
    private GoogleMap map;
    /**
     * Zoom level used for every camera move in this class.
     */
    private static final int DEFAULT_ZOOM = 12;
    private boolean locationPermissionGranted;
    /**
     * Camera target used when the last-location task fails.
     */
    private final LatLng defaultLocation = new LatLng(38.895761, -77.031385);
    private FusedLocationProviderClient fusedLocationProviderClient;
    /**
     * Result of the last getLastLocation call; it may stay null, which the delayed retry in
     * onMapReady checks.
     */
    private Location lastKnownLocation;
    private static final int PERMISSIONS_REQUEST_ACCESS_FINE_LOCATION = 1;
    /**
     * Current map centre, written by camera changes, the device location and search results, and
     * read by getLatlngDetail for reverse geocoding; null until one of these runs.
     */
    private LatLng coreLocation = null;
    private PlacesClient placesClient;
    //创建自动完成意图的请求代码
    private static int AUTOCOMPLETE_REQUEST_CODE = 1;
    private Place place;
    //是否是搜索返回的结果
    private boolean isSearcheResult;
    /**
     * Last reverse-geocoding response, parsed in getLatlngDetail and read by getCity.
     */
    private MapAddressJson mapAddressJson;
    //选择城市
    private ListCityAll02PopupWindow cityAllPopupWindow;
    private String modulesName;
    /**
     * Listing behind the last tapped marker; the info panel click reads its id, so a marker tap
     * must set it before ll_info is clicked.
     */
    private MapDataListBean.DataBean dataBean;
    private boolean isFilter; //是否是过滤列表进来的

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    protected void initContentView() {
        setContentView(R.layout.activity_map_data_list);
    }

    @Override
    protected void onInit() {
        super.onInit();
        // isAllCity makes tag 1 open the full region picker; selectCity starts as the app's
        // current city, so a query can run before geocoding matches another city.
        isAllCity = true;
        selectCity = AppGlobal.getCurrentCity();
        // The cast requires the layout's map id to hold a SupportMapFragment; the rest of the map
        // setup continues in onMapReady.
        SupportMapFragment mapFragment = (SupportMapFragment) getSupportFragmentManager()
                .findFragmentById(R.id.map);
        mapFragment.getMapAsync(this);

        // 初始化 Places SDK. 输入你 API 秘钥在 <resources> YOUR_API_KEY 中.
        Places.initialize(getApplicationContext(), getString(R.string.google_maps_key));
        // 创建 PlaceClient 实例
        placesClient = Places.createClient(this);
        //初始化谷歌定位
        fusedLocationProviderClient = LocationServices.getFusedLocationProviderClient(this);
        // 顶部菜单
        initData();
        initTag();
    }

    private void initData(){
        // Both extras are read once; when they are missing the results are null and false.
        modulesName = getIntent().getStringExtra("modulesName");
        isFilter = getIntent().getBooleanExtra("isFilter", false);
    }

    /**
     * Tag positions are 1-based against typeDataArr: position p reads element p - 1, so tapping
     * position 3 reads element 2, while position 1 always opens a region picker whatever its
     * label.
     */
    private void initTag() {
        typeNameList = new ArrayList<>();
        for (int i = 0; i < wfMode.getTypeDataArr().length; i++) {
            typeNameList.add(wfMode.getTypeDataArr()[i]);
        }
        // When types cannot be clicked, the mode's title is appended as an extra last tag, and
        // showIvTag is called with that last index.
        if (!wfMode.isClickType()) {  // 不能点击类型
            typeNameList.add(wfMode.getTitle());
            ctl.showIvTag(typeNameList.size() - 1);
        }
        ctl.setVisibility(View.VISIBLE);
        ctl.init(typeNameList);
        ctl.setClickTag((view, position) -> { // 菜单点击事件
            LogUtil.i("type-->position:" + position);
            if (position == 1) { // 点击区域
                if (isAllCity) {
                    showCityAllPopupWindow(view, 0);
                } else {
                    showCityPopupWindow(view, 0);
                }
            } else {
                // Positions beyond the array, or modes whose types are not clickable, reset the
                // selection to the first tag instead of opening a menu.
                if (wfMode.getTypeDataArr().length >= position && wfMode != null && wfMode.isClickType()) {
                    String[] typeArr = wfMode.getTypeDataArr();
                    // Each filter list is loaded once: while its cached list is null, the tap goes
                    // to queryDataType with the mode's type key; once the list is set, later taps
                    // pass it straight to showPopupWindow.
                    if ("职位".equals(typeArr[position - 1])) {    // 点击职位
                        if (typePosition == null) {
                            queryDataType(view, wfMode.getTypePosition(), position);
                        } else {
                            showPopupWindow(view, typePosition, position, wfMode.getTypePosition());
                        }
                    } else if ("类型".equals(wfMode.getTypeDataArr()[position - 1])) {   // 点击类型
                        if (typeType == null) {
                            queryDataType(view, wfMode.getTypeType(), position);
                        } else {
                            showPopupWindow(view, typeType, position, wfMode.getTypeType());
                        }
                    } else if ("户型".equals(wfMode.getTypeDataArr()[position - 1])) { // 点击出售户型
                        if (typeHouseType == null) {
                            queryDataType(view, wfMode.getTypeHouseType(), position);
                        } else {
                            showPopupWindow(view, typeHouseType, position, wfMode.getTypeHouseType());
                        }
                    } else if ("面积".equals(wfMode.getTypeDataArr()[position - 1])) {   // 点击面积
                        if (typeAcreage == null) {
                            queryDataType(view, wfMode.getTypeAcreage(), position);
                        } else {
                            showPopupWindow(view, typeAcreage, position, wfMode.getTypeAcreage());
                        }
                    } else {
                        // A label that matches none of the four known filters only shows a toast.
                        ToastUtil.showShort(activity, "该类型未配置");
                    }
                } else {
                    ctl.selectTag(0,true);
                }
            }
        });
    }

    @OnClick({R.id.iv_title_left, R.id.ll_search, R.id.ll_info, R.id.image_close, R.id.image_down})
    public void onViewClicked(View v) {
        switch (v.getId()) {
            case R.id.iv_title_left: // 返回
                finish();
                break;
            case R.id.ll_search: // 搜索
                gotoSearchAddress();
                break;
            case R.id.ll_info: // 打开详情
                // The detail screen receives the tapped listing's id and the module id; the target
                // class comes from the mode.
                Bundle bundle = new Bundle();
                bundle.putString("id", dataBean.getId());
                bundle.putString("modualsId", modualsId);
                startActivity(wfMode.getClassDetail(), bundle);
                break;
            case R.id.image_close:
                // Any argument other than 0 collapses the panel.
                setLayoutClose(1);
                break;
            case R.id.image_down:
                break;
        }
    }

    /**
     * Animates the info panel between 0 and 175 dp. 0 makes it visible and expands it, and any
     * other value shrinks it to 0 without changing visibility. At display density 2.0 the full
     * height is 350 px.
     */
    private void setLayoutClose(int isClose) {
        int heightTemp = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 175, getResources().getDisplayMetrics());
        if (isClose == 0) {
            ll_layout.setVisibility(View.VISIBLE);
            AnimationUtils.changeViewHeightAnimatorStart(ll_layout, 0, heightTemp);
        } else {
            AnimationUtils.changeViewHeightAnimatorStart(ll_layout, heightTemp, 0);
        }
    }

    /**
     * 显示选择区域菜单
     */
    @Override
    public void showCityAllPopupWindow(View v, int positionTag) {
        // While the stored flag under this key is true, which is also its value when unset, a hint
        // is shown instead of the picker and the method stops.
        if (SPUtils.getBoolean(activity, "hint5_home", true)) {
            showHint();
            return;
        }
        // A new picker is built on each tap and seeded with the previous selection, so earlier
        // choices show again when it reopens.
        cityAllPopupWindow = new ListCityAll02PopupWindow(this, 1);
        cityAllPopupWindow.initSelectCity(cityAllSelect);
        cityAllPopupWindow.setTouchable(true);
        cityAllPopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                popDismiss();
            }
        });
        cityAllPopupWindow.showAsDropDown(v);
        cityAllPopupWindow.setOnListener(new ListCityAll02PopupWindow.OnListener() {
            @Override
            public void onSelect(List<City> citySelects) {
                LogUtil.i("city-->选择：" + citySelects);
                cityAllSelect = citySelects;
                // Only the first selected city is used: its coordinates recentre the map at
                // DEFAULT_ZOOM, it becomes selectCity and the marker query reruns. A pick whose
                // first city lacks coordinates is ignored.
                if(cityAllSelect.get(0).getLatitude() != null && cityAllSelect.get(0).getLongitude() != null) {
                    if (cityAllSelect != null && cityAllSelect.size() > 0) {
                        // The map moves and the query reruns only when the first pick's state name
                        // differs from that of the inherited city field; picking the same state
                        // leaves the map and markers unchanged.
                        if (citySelects.get(0).getStateCnName().equals(city.getStateCnName()) == false) {
                            //更改地图中心点到当前城市
                            map.moveCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(Double.parseDouble(citySelects.get(0).getLatitude()), Double.parseDouble(citySelects.get(0).getLongitude())), DEFAULT_ZOOM));
                            // 显示区域
                            selectCity(cityAllSelect.get(0));
                            // 重新查询
                            queryMapDataList(modualsId);
                        }
                    } else {
                        selectCity(null);
                    }
                }
            }
        });
    }

    @Override
    protected void popDismiss() {
        // Dismissing a menu, like a type error below, resets the tag bar selection to tag 0.
        ctl.selectTag(0);
    }

    @Override
    protected void typeError() {
        ctl.selectTag(0);
    }

    /**
     * Empty, as are the list hooks below: this screen's results reach the map through
     * queryMapDataList, not through the base list hooks.
     */
    @Override
    protected void startLoad(boolean showNoData, boolean isRefresh) {
    }

    @Override
    protected void endLoad(boolean isRefresh) {
    }

    @Override
    protected void selectCity(City city) {
        // A city also becomes the city for later queries; null only resets tag 1 to its
        // placeholder label.
        if (city != null) {
            this.selectCity = city;
            ctl.setTag1(city.getStateCnName());
        } else {
            ctl.setTag1("区域");
        }
    }

    @Override
    protected void initEmpty() {
    }

    @Override
    protected void refreshNetDataList(HomeCommonData<CommonList01> homeCommonData, boolean showNoData) {
    }

    @Override
    protected void refreshNetDataMode(HomeCommonData<CommonList01> homeCommonData) {
    }

    @Override
    protected void selectTag(int position, TypeClassify type) {
        // Only tags 2 and 3 show the chosen name; for other positions the bar stays unchanged even
        // though the selection field was set.
        if (position == 2) {
            ctl.setTag2(type.getName());
        } else if (position == 3) {
            ctl.setTag3(type.getName());
        }
    }

    // ************************************************************Map***********************************************************

    /**
     * 通过获取 GoogleMap 对象和调用 getMapAsync() 来触发加载地图。
     */

    @SuppressLint("MissingPermission")
    @Override
    public void onMapReady(GoogleMap map) {
        this.map = map;
        // 自定义地图样式 右击 res 并选择新建 > Google > 新建 Google 地图样式。
        map.setMapStyle(MapStyleOptions.loadRawResourceStyle(this, R.raw.mapstyle));

        // 移动地图方法
        this.map.setOnCameraChangeListener(new GoogleMap.OnCameraChangeListener() {
            @Override
            public void onCameraChange(CameraPosition position) {
                // Every camera change, including programmatic moves, updates coreLocation. Only
                // the first change after a search result triggers reverse geocoding, and the flag
                // is cleared first, so later panning does not.
                coreLocation = position.target;
                if (isSearcheResult) {
                    isSearcheResult = false;
                    getLatlngDetail();
                }
            }
        });
        // 地图窗口的点击事件的接口方法
        this.map.setOnMarkerClickListener(new GoogleMap.OnMarkerClickListener() {
            @Override
            public boolean onMarkerClick(Marker marker) {
                // Tags are set in queryMapDataList, so each marker carries its listing. Only the
                // first comma-separated picture URL is shown. split drops trailing empty strings,
                // so a value made only of commas, like ",,", yields an empty array and no image is
                // loaded.
                dataBean = (MapDataListBean.DataBean) marker.getTag();
                String[] paths = dataBean.getPictureUrls().split(",");
                if (paths.length != 0) {
                    GlideUtil.showCommonImage(paths[0], iv_pic);
                }
                tv_address.setText(dataBean.getAddress());
                if (StringUtils.isNotBlank(dataBean.getMoney())) {
                    tv_price.setText(dataBean.getMoney());
                } else {
                    tv_price.setText("");
                }
                tv_region.setText(dataBean.getChineseCitiesIdsText());
                tv_name.setText(dataBean.getTitle());
                setLayoutClose(0);
                // Returning true consumes the tap, so the map's default marker behaviour of
                // centring and opening an info window does not run.
                return true;
            }
        });
        // 地图定位
        getLocationPermission();
        updateLocationUI();
        getDeviceLocation();
        // A single retry after 1500 ms covers a first call that got no location or ran before
        // permission was granted; posting on tv_address only borrows its handler.
        tv_address.postDelayed(new Runnable() {
            @Override
            public void run() {
                // 如果没有获取到Location
                if (lastKnownLocation == null) {
                    getDeviceLocation();
                }
            }
        }, 1500);
    }

    /**
     * 获取位置权限
     */
    private void getLocationPermission() {
        // Only sets the flag when permission is already held; otherwise the answer arrives in
        // onRequestPermissionsResult.
        if (ContextCompat.checkSelfPermission(getApplicationContext(),
                android.Manifest.permission.ACCESS_FINE_LOCATION)
                == PackageManager.PERMISSION_GRANTED) {
            locationPermissionGranted = true;
        } else {
            ActivityCompat.requestPermissions(this,
                    new String[]{Manifest.permission.ACCESS_FINE_LOCATION}, PERMISSIONS_REQUEST_ACCESS_FINE_LOCATION);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode,
                                           @NonNull String[] permissions,
                                           @NonNull int[] grantResults) {
        // Reset first, so another request code or an empty result array leaves the flag false.
        locationPermissionGranted = false;
        switch (requestCode) {
            // AUTOCOMPLETE_REQUEST_CODE has the same value but arrives through onActivityResult,
            // so the two do not collide.
            case PERMISSIONS_REQUEST_ACCESS_FINE_LOCATION: {
                //如果结果数组是空的，就会取消
                if (grantResults.length > 0
                        && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    locationPermissionGranted = true;
                }
            }
        }
        // The location layer is updated only once permission is granted, so a denial is not
        // answered with another request.
        if (locationPermissionGranted) {
            updateLocationUI();
        }
    }

    @SuppressLint("MissingPermission")
    private void updateLocationUI() {
        // Returns early when called before the map exists; onMapReady calls it again once the map
        // is set.
        if (map == null) {
            return;
        }
        try {
            if (locationPermissionGranted) {
                // 使用 GoogleMap.setMyLocationEnabled(boolean) 启用位置层，它提供了一个控制器和一个标记“我的位置”来显示位置
                map.setMyLocationEnabled(true);
                // 使用 GoogleMap.getUiSettings() 获取 UI 实例，然后使用 setMyLocationButtonEnabled(boolean) 启用层的“我的位置”控件
                map.getUiSettings().setMyLocationButtonEnabled(false);
            } else {
                //禁用的位置图层和位置控制
                map.setMyLocationEnabled(false);
                map.getUiSettings().setMyLocationButtonEnabled(false);
                // Without permission the cached location is dropped and permission is requested
                // again.
                lastKnownLocation = null;
                getLocationPermission();
            }
        } catch (SecurityException e) {
            Log.e("Exception: %s", e.getMessage());
        }
    }

    /**
     * 获取设备的当前位置，这也定位视角
     */
    @SuppressLint("MissingPermission")
    private void getDeviceLocation() {
        try {
            // Runs only with permission. The listener is bound to this activity, so it is removed
            // when the activity stops.
            if (locationPermissionGranted) {
                //获取设备最近一次的位置
                Task<Location> locationResult = fusedLocationProviderClient.getLastLocation();
                locationResult.addOnCompleteListener(this, new OnCompleteListener<Location>() {
                    @Override
                    public void onComplete(@NonNull Task<Location> task) {
                        if (task.isSuccessful()) {
                            //记录最近位置，可能为空
                            lastKnownLocation = task.getResult();
                            // A successful task can still return null when the device has no
                            // recent location; the camera then stays put, and the delayed retry
                            // may try once more.
                            if (lastKnownLocation != null) {
                                coreLocation = new LatLng(lastKnownLocation.getLatitude(),
                                        lastKnownLocation.getLongitude());
                                map.moveCamera(CameraUpdateFactory
                                        .newLatLngZoom(coreLocation, DEFAULT_ZOOM));
                                // The camera move also fires the camera-change listener, but
                                // isSearcheResult is false on this path, so geocoding is started
                                // directly here.
                                getLatlngDetail();
                            }
                        } else {
                            // A failed task moves the camera to defaultLocation without geocoding,
                            // so no city is matched from it.
                            map.moveCamera(CameraUpdateFactory
                                    .newLatLngZoom(defaultLocation, DEFAULT_ZOOM));
                            map.getUiSettings().setMyLocationButtonEnabled(false);
                        }
                    }
                });
            }
        } catch (SecurityException e) {
            Log.e("Exception: %s", e.getMessage(), e);
        }
    }

    /**
     * 地图展示数据列表
     */
    protected void queryMapDataList(String modulesCode) {
        OkGo.getInstance().cancelTag(TAG_LIST);
        Map<String, String> param = new HashMap<>();
        // 城市 id
        param.put("citiesId", selectCity.getId());
        // 类型
        if (selectType != null) {
            // Without a chosen type, the category filter is sent as 0.
            param.put("categoryId", selectType.getId());
        } else {
            param.put("categoryId", "0");
        }
        // 模块
        param.put("modulesCode", modulesCode);

        OkUtil.postRequestResult(ApiConstant.HOME_LIST_AREA_SCOPE, TAG_LIST,
                param, null, ApiConstant.POST_TYPE_BODY,
                new JsonResultCallback() {

                    @Override
                    public void onSuccess(String result) {
                        LogUtil.d("OkGoUtil---------method post-------------------地图展示数据列表");
                        MapDataListBean mapDataListBean = GsonUtil.getGsonInstance().fromJson(result, MapDataListBean.class);
                        // 刷新marker
                        map.clear();
                        for (int i = 0; i < mapDataListBean.getData().size(); i++) {
                            // Each marker's tag holds its listing, so onMarkerClick can fill the
                            // panel without another request.
                            map.addMarker(new MarkerOptions().
                                    position(new LatLng(mapDataListBean.getData().get(i).getLocation().getLat(),
                                            mapDataListBean.getData().get(i).getLocation().getLon())))
                                    .setTag(mapDataListBean.getData().get(i));
                        }
                    }

                    @Override
                    public void onFinish() {
                        // Runs after success or error, so the loading dialog is always dismissed.
                        dismissDialog();
                    }

                    @Override
                    public void onError(String msg, String result) {
                        map.clear();
                    }
                });
    }

    /**
     * Matches the last geocoding response to a city in two passes. First it takes the first result
     * whose first type is route and returns the list city whose area name equals one of that
     * result's component long names. Failing that, it finds the state component, looks up the
     * top-level entry (pid 0) with that state name and returns its last child city, or the state
     * itself when it has none. Returns null when there is no response, no route result or no
     * match.
     */
    private City getCity() {
        List<City> citys = AppGlobal.getCityList();
        if (mapAddressJson == null || mapAddressJson.getResults().size() == 0) {
            return null;
        }
        MapAddressJson.ResultsBean resultsBean = null;
        for (int i = 0; i < mapAddressJson.getResults().size(); i++) {
            // Only a result whose first type is route is considered, so a response without one
            // yields null.
            if (mapAddressJson.getResults().get(i).getTypes().get(0).equals("route")) {
                resultsBean = mapAddressJson.getResults().get(i);
                break;
            }
        }
        if (resultsBean == null) {
            return null;
        }

        for (int i = 0; i < resultsBean.getAddress_components().size(); i++) {
            for (int j = 0; j < citys.size(); j++) {
                // Components are the outer loop, so the first matching component in address order
                // wins, not the first city in the list.
                if (resultsBean.getAddress_components().get(i).getLong_name().equals(citys.get(j).getAreasName())) {
                    return citys.get(j);
                }
            }
        }

        // 如果没有找到城市 就查看一下是否是州 如果是州，那默认选择这个州下边列表中的最后一个城市
        List<City> citysS = new CityDao(getActivity()).getPidList("0");
        if (resultsBean == null || resultsBean.getAddress_components().size() == 0) {
            return null;
        }
        String stateCnName = "";
        for (int i = 0; i < resultsBean.getAddress_components().size(); i++) {
            // If several components carry this type, the last one wins. The character 州 is removed
            // from the long name before it is compared with getStateCnName.
            if (resultsBean.getAddress_components().get(i).getTypes().contains("administrative_area_level_1")) {
                stateCnName = resultsBean.getAddress_components().get(i).getLong_name().replace("州", "");
            }
        }

        for (int i = 0; i < citysS.size(); i++) {
            if (StringUtils.equals(stateCnName, citysS.get(i).getStateCnName())) {
                List<City> citysSS = new CityDao(getActivity()).getPidList(citysS.get(i).getId());
                if (citysSS == null || citysSS.size() == 0) {
                    return citysS.get(i);
                }
                // The last child in the DAO's returned order is chosen.
                return citysSS.get(citysSS.size() - 1);
            }
        }
        return null;
    }

    /**
     * 获取经纬度详情
     */
    protected void getLatlngDetail() {
        // Precondition: callers set coreLocation first. A coordinate of exactly 0.0 on either axis
        // skips the lookup, so points on the equator or prime meridian are never geocoded.
        if (coreLocation.latitude == 0.0 || coreLocation.longitude == 0.0) {
            return;
        }
        // The URL is GET_MAP_ADDRESS, then the API key, then &latlng=lat,lng; for a centre at
        // 40.5, -74.25 it ends with &latlng=40.5,-74.25.
        OkUtil.getRequets(ApiConstant.GET_MAP_ADDRESS + getString(R.string.google_api_key)
                + "&latlng=" + coreLocation.latitude + "," + coreLocation.longitude, "获取地址详情", null, new JsonNewCallback<String>() {
            @Override
            public void onSuccess(Response<String> response) {
                String info = response.body();
                mapAddressJson = GsonUtil.getGsonInstance().fromJson(info, MapAddressJson.class);
                City city = getCity();
                // Only a matched city with a state name replaces selectCity and triggers a marker
                // query; otherwise the markers from the previous query stay.
                if (city != null && StringUtils.isNotBlank(city.getStateCnName())) {
                    selectCity = city;
                    ctl.setTag1(selectCity.getStateCnName());
                    queryMapDataList(modualsId);
                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
            }
        });
    }

    /**
     * 搜索跳转
     */
    private void gotoSearchAddress() {
        // 设置实体字段以返回选择
        List<Place.Field> fields = Arrays.asList(Place.Field.ID, Place.Field.ADDRESS, Place.Field.LAT_LNG, Place.Field.NAME);
        // 开始 Activity intent.
        Intent intent = new Autocomplete.IntentBuilder(AutocompleteActivityMode.OVERLAY, fields).setCountry("us").build(this);
        // The overlay is limited to US places and returns id, address, coordinates and name; the
        // result comes back in onActivityResult under AUTOCOMPLETE_REQUEST_CODE.
        startActivityForResult(intent, AUTOCOMPLETE_REQUEST_CODE);
    }

    /**
     * 返回结果
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == AUTOCOMPLETE_REQUEST_CODE) {
            if (resultCode == RESULT_OK) {
                place = Autocomplete.getPlaceFromIntent(data);
                // Set before the camera move, so the next camera-change callback geocodes the
                // searched point; coreLocation is also set here so that callback has a point to
                // read.
                isSearcheResult = true;
                coreLocation = place.getLatLng();
                //地图移动与缩放
                map.moveCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(coreLocation.latitude, coreLocation.longitude), DEFAULT_ZOOM));
            } else if (resultCode == AutocompleteActivity.RESULT_ERROR) {
                Autocomplete.getStatusFromIntent(data);
            }
            // Autocomplete results are handled here and not passed to super; other request codes
            // go to the base class.
            return;
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    // ************************************************************Map***********************************************************

    ListPopupWindow popupWindow;
    /**
     * Labels handed to the tag bar, built in initTag.
     */
    List<String> typeNameList;

    /**
     * 选择类型菜单
     *
     * @param view
     * @param typeDatas   类型数据
     * @param positionTag //标签位置
     */
    @Override
    public void showPopupWindow(View view, List<TypeClassify> typeDatas, int positionTag, String type) {
        LogUtil.i("showPopupWindow-->选择：" + positionTag);
        String valueNames = null;
        // Tags 2 and 3 remember the chosen label in valueNames2 and valueNames3, which preselects
        // the menu the next time it opens; other positions open with none.
        if (positionTag == 2) {
            valueNames = valueNames2;
        } else if (positionTag == 3) {
            valueNames = valueNames3;
        }
        popupWindow = new ListPopupWindow(this, typeDatas, valueNames);
        popupWindow.setTouchable(true);
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                popDismiss();
            }
        });
        popupWindow.showAsDropDown(view);
        popupWindow.setOnListener(new ListPopupWindow.OnListener() {

            @Override
            public void onItemClick(BaseQuickAdapter adapter, View v, int pstTag, TypeClassify classify, String valueName) {
                LogUtil.i("选择：" + classify.getName() + "--" + valueName);
                if (positionTag == 2) {
                    valueNames2 = valueName;
                } else if (positionTag == 3) {
                    valueNames3 = valueName;
                }
                // 职位类型
                if (type.equals(wfMode.getTypePosition())) {
                    selectPosition = classify;
                } else if (type.equals(wfMode.getTypeType())) { // 类型
                    selectType = classify;
                } else if (type.equals(wfMode.getTypeHouseType())) { // 户型
                    selectHouseType = classify;
                } else if (type.equals(wfMode.getTypeAcreage())) { // 面积
                    selectAcreage = classify;
                }
                selectTag(positionTag, classify);
                // Every pick reruns the marker query with the current selections and city.
                queryMapDataList(modualsId);
            }

            @Override
            public void onItemClick(List<TypeClassify> types) {

            }
        });
    }
}
