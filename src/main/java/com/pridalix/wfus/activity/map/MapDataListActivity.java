/*
 * A map screen that places listing markers around the current camera centre and lets the user
 * filter them by region and category tags. Each camera move records the new centre and re-posts
 * the listing query, and the reply redraws every marker. Tapping a marker fills and slides up a
 * bottom panel. A vertical swipe on that panel or its handle either opens the listing's detail
 * screen or closes the panel. Device location, reverse geocoding and Places autocomplete all feed
 * the shared coreLocation centre and the selected city, so the query and the region tag label
 * follow wherever the map was moved.
 */
package com.pridalix.wfus.activity.map;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.Location;
import android.os.Bundle;
import android.util.Log;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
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
import com.pridalix.wfus.utils.ToastUtil;
import com.pridalix.wfus.view.CustomTagLayout;
import com.pridalix.wfus.view.dialog.ListCityAllMapPopupWindow;
import com.pridalix.wfus.view.dialog.ListPopupWindow;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang3.StringUtils;

/**
 * Implements OnMapReadyCallback so the SupportMapFragment found in onInit can hand its GoogleMap
 * to onMapReady once the map is ready.
 */
public class MapDataListActivity extends BaseHomeTwoActivity implements OnMapReadyCallback {
    @BindView(R.id.iv_title_left)
    ImageView iv_title_left;
    @BindView(R.id.ctl)
    CustomTagLayout ctl;
    @BindView(R.id.ll_layout)
    LinearLayout ll_layout;
    @BindView(R.id.rl_image_down)
    RelativeLayout rl_image_down;
    @BindView(R.id.ll_search)
    LinearLayout ll_search;
    @BindView(R.id.ll_info)
    LinearLayout ll_info;
    @BindView(R.id.iv_pic)
    OvalImageView iv_pic;
    @BindView(R.id.tv_price)
    TextView tv_price;
    @BindView(R.id.tv_address)
    TextView tv_address;
    @BindView(R.id.tv_region)
    TextView tv_region;
    @BindView(R.id.image_down)
    ImageView image_down;
    @BindView(R.id.tv_name)
    TextView tv_name;

    /**
     * The category popup that is open at the moment; a new one is built on every tag click.
     */
    ListPopupWindow popupWindow;
    private ListCityAllMapPopupWindow cityAllPopupWindow;
    /**
     * Labels for the tag bar, built in initTag from wfMode's type array.
     */
    List<String> typeNameList;
    private boolean isFilter;
    private String modulesName;
    /**
     * Set only by an autocomplete result. The next camera change clears it and reverse geocodes
     * the new centre instead of querying listings straight away.
     */
    private boolean isSearcheResult;
    /**
     * Comma-joined ids of every marker tapped so far. It is passed to GlideUtil so redrawn markers
     * can show as already seen.
     */
    private String markerClicks = "";
    /**
     * Listing behind the selected marker; null until the first marker tap. startUpActivity and the
     * ll_info click dereference it.
     */
    private MapDataListBean.DataBean dataBean;
    /**
     * Marker drawn for dataBean. It is set to null whenever the map is cleared, because cleared
     * markers no longer exist.
     */
    private Marker selectMarker;
    /**
     * OkGo request tag, so each new listing query can cancel the one still in flight.
     */
    private final String TAG_LIST = "map_list_data";
    /**
     * Last parsed reverse-geocoding reply, read by getCity.
     */
    private MapAddressJson mapAddressJson;

    //谷歌地图
    private static final int DEFAULT_ZOOM = 12;
    /**
     * Matched in onRequestPermissionsResult to recognise the fine-location request.
     */
    private static final int PERMISSIONS_REQUEST_ACCESS_FINE_LOCATION = 1;
    // The entry point to the Places API.
    private PlacesClient placesClient;
    /**
     * Matched in onActivityResult to recognise the Places autocomplete result.
     */
    private static int AUTOCOMPLETE_REQUEST_CODE = 1;
    // The entry point to the Fused Location Provider.
    private FusedLocationProviderClient fusedLocationProviderClient;
    // A default location and default zoom to use when location permission is
    // not granted.
    private final LatLng defaultLocation = new LatLng(38.895761, -77.031385);
    /**
     * Centre used for the listing query and for reverse geocoding. It is written by camera
     * changes, by the device location and by a search result.
     */
    private LatLng coreLocation = null;
    /**
     * Set from the permission check or the permission result; getDeviceLocation does nothing while
     * it is false.
     */
    private boolean locationPermissionGranted;
    /**
     * Set once permission has been asked for, so updateLocationUI does not ask again after a
     * denial.
     */
    private boolean locationPermissionRequested;
    // The geographical location where the device is currently located. That is, the last-known
    // location retrieved by the Fused Location Provider.
    private Location lastKnownLocation;
    /**
     * Null until onMapReady runs; updateLocationUI checks for that.
     */
    private GoogleMap map;
    /**
     * Last place picked in the autocomplete overlay.
     */
    private Place place;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Looks up the @BindView fields and @OnClick targets by id, so the layout must already be
        // set on the activity.
        ButterKnife.bind(this);
    }

    @Override
    protected void initContentView() {
        // Layout holding the map fragment, the tag bar and the collapsible info panel.
        setContentView(R.layout.activity_map_data_list);
    }

    @Override
    protected void onInit() {
        super.onInit();
        // With this true, the region tag opens the multi-city map popup instead of the single-city
        // one.
        isAllCity = true;
        selectCity = AppGlobal.getCurrentCity();
        SupportMapFragment mapFragment = (SupportMapFragment) getSupportFragmentManager()
                .findFragmentById(R.id.map);
        // Asynchronous: the map itself arrives later in onMapReady, so nothing here may touch the
        // map field.
        mapFragment.getMapAsync(this);

        // Initialize Places.
        Places.initialize(getApplicationContext(), getString(R.string.google_maps_key));
        // Create a new Places client instance.
        placesClient = Places.createClient(this);

        // Construct a FusedLocationProviderClient.
        fusedLocationProviderClient = LocationServices.getFusedLocationProviderClient(this);

        // Extras are read first, then the tag bar is built, then the swipe gestures are wired.
        initData();
        initTag();
        initListener();
    }

    /**
     * Wires the same swipe gesture onto both the drag handle and the info panel.
     */
    private void initListener(){
        rl_image_down.setOnTouchListener(new View.OnTouchListener() {
            private float startX, startY, offsetX, offsetY;

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        startX = event.getX();
                        startY = event.getY();
                        break;
                    case MotionEvent.ACTION_UP:
                        offsetX = event.getX() - startX;
                        offsetY = event.getY() - startY;
                        // Only gestures that are at least as vertical as horizontal count. For
                        // example, down at y=100 and up at y=80 gives offsetY -20, which opens the
                        // detail screen; a move within 5 pixels either way does nothing.
                        if (!(Math.abs(offsetX) > Math.abs(offsetY))) {
                            if (offsetY < -5) {
                                startUpActivity();
                            } else if (offsetY > 5) {
                                swipeDown();
                            }
                        }
                        break;
                }
                // Returning true on ACTION_DOWN is what lets the view receive the matching
                // ACTION_UP.
                return true; // 表示该触摸事件已被处理
            }
        });

        ll_layout.setOnTouchListener(new View.OnTouchListener() {
            private float startX, startY, offsetX, offsetY;

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        startX = event.getX();
                        startY = event.getY();
                        break;
                    case MotionEvent.ACTION_UP:
                        offsetX = event.getX() - startX;
                        offsetY = event.getY() - startY;
                        // Same rule as the handle: more than 5 pixels up opens the detail screen,
                        // more than 5 down closes the panel.
                        if (!(Math.abs(offsetX) > Math.abs(offsetY))) {
                            if (offsetY < -5) {
                                startUpActivity();
                            } else if (offsetY > 5) {
                                swipeDown();
                            }
                        }
                        break;
                }
                return true; // 表示该触摸事件已被处理
            }
        });
    }

    private void swipeDown() {
        // Close mode: unselects the marker and animates the panel height down to zero.
        setLayoutClose(1);
    }

    /**
     * Opens the detail class supplied by wfMode for the selected listing. It needs dataBean, which
     * only exists after a marker tap.
     */
    private void startUpActivity(){
        Bundle date = new Bundle();
        date.putString("id", dataBean.getId());
        date.putString("modualsId", modualsId);
        startActivity(wfMode.getClassDetail(), date);
        // Custom enter animation and no exit animation, to match the upward swipe.
        overridePendingTransition(R.anim.activity_open, 0);
    }

    private void initData() {
        modulesName = getIntent().getStringExtra("modulesName");
        // Defaults to false when the caller passed no flag.
        isFilter = getIntent().getBooleanExtra("isFilter", false);
    }

    /**
     * Builds the tag bar. Tag 1 is the region; every later tag at position p is resolved through
     * wfMode.getTypeDataArr()[p - 1].
     */
    private void initTag() {
        typeNameList = new ArrayList<>();
        for (int i = 0; i < wfMode.getTypeDataArr().length; i++) {
            typeNameList.add(wfMode.getTypeDataArr()[i]);
        }
        // When types cannot be clicked, the module title is appended as an extra last tag, and
        // that tag shows an icon.
        if (!wfMode.isClickType()) {
            typeNameList.add(wfMode.getTitle());
            ctl.showIvTag(typeNameList.size() - 1);
        }

        ctl.setVisibility(View.VISIBLE);
        ctl.init(typeNameList);
        ctl.setClickTag(new CustomTagLayout.onClickTag() {
            @Override
            public void onClick(View v, int position) {
                LogUtil.i("type-->position:" + position);
                // Position 1 is always the region picker, whichever label it carries.
                if (position == 1) {//地区选择
                    if (isAllCity) {
                        showCityAllPopupWindow(v, 0);
                    } else {
                        showCityPopupWindow(v, 0);
                    }

                } else {
                    //位置类型选择
                    if (wfMode.getTypeDataArr().length >= position && wfMode != null && wfMode.isClickType()) {
                        if ("职位".equals(wfMode.getTypeDataArr()[position - 1])) {
                            // Options for each category are fetched once through queryDataType;
                            // after they are cached the popup opens straight away.
                            if (typePosition == null) {
                                queryDataType(v, wfMode.getTypePosition(), position);
                            } else
                                showPopupWindow(v, typePosition, position, wfMode.getTypePosition());
                        } else if ("类型".equals(wfMode.getTypeDataArr()[position - 1])) {
                            if (typeType == null) {
                                queryDataType(v, wfMode.getTypeType(), position);
                            } else
                                showPopupWindow(v, typeType, position, wfMode.getTypeType());
                        } else if ("户型".equals(wfMode.getTypeDataArr()[position - 1])) {
                            if (typeHouseType == null) {
                                queryDataType(v, wfMode.getTypeHouseType(), position);
                            } else
                                showPopupWindow(v, typeHouseType, position, wfMode.getTypeHouseType());
                        } else if ("面积".equals(wfMode.getTypeDataArr()[position - 1])) {
                            if (typeAcreage == null) {
                                queryDataType(v, wfMode.getTypeAcreage(), position);
                            } else
                                showPopupWindow(v, typeAcreage, position, wfMode.getTypeAcreage());
                        } else {
                            ToastUtil.showShort(activity, "该类型未配置");
                        }
                    }else{
                        //默认选中一项
                        ctl.selectTag(0,true);
                    }
                }
            }
        });
    }

    /**
     * Handles the back arrow, search bar, info panel and locate button.
     */
    @OnClick({R.id.iv_title_left, R.id.ll_search, R.id.ll_info, R.id.image_dingwei})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_title_left:
                finish();
                break;
            case R.id.ll_search:
                gotoSearchAddress();
                break;
            case R.id.ll_info:
                Bundle date = new Bundle();
                date.putString("id", dataBean.getId());
                date.putString("modualsId", modualsId);
                // Opens the same detail screen as the upward swipe, so it has the same need for a
                // tapped marker.
                startActivity(wfMode.getClassDetail(), date);
                break;
            case R.id.image_dingwei:
                // Without a known fix, the camera first goes to the default point and a new
                // location request is made; if that succeeds, it moves the camera again.
                if (lastKnownLocation != null) {
                    map.moveCamera(CameraUpdateFactory
                            .newLatLngZoom(new LatLng(lastKnownLocation.getLatitude(),
                                    lastKnownLocation.getLongitude()), DEFAULT_ZOOM));
                } else {
                    map.moveCamera(CameraUpdateFactory
                            .newLatLngZoom(defaultLocation, DEFAULT_ZOOM));
                    getDeviceLocation();
                }
                break;
        }
    }

    /**
     * These base list hooks do nothing on this screen; markers are loaded only through
     * queryMapDataList.
     */
    @Override
    protected void refreshNetDataList(HomeCommonData<CommonList01> dataList, boolean isRefresh) {
    }

    @Override
    protected void refreshNetDataMode(HomeCommonData<CommonList01> dataList) {
    }

    @Override
    protected void endLoad(boolean isRefresh) {
    }

    @Override
    protected void initEmpty() {
    }

    @Override
    protected void startLoad(boolean isRefresh, boolean showDialog) {
    }

    /**
     * Here modualsId is the category id passed in. It hides the module field of the same name and
     * decides which selectX field receives the chosen item.
     */
    @Override
    public void showPopupWindow(View v, List<TypeClassify> data, int position, String modualsId) {
        LogUtil.i("showPopupWindow-->选择：" + position);
        String tag = null;
        // Only positions 2 and 3 remember a chosen value name to preselect; other positions open
        // with null.
        if (position == 2) {
            tag = valueNames2;
        } else if (position == 3) {
            tag = valueNames3;
        }
        popupWindow = new ListPopupWindow(this, data, tag);
        popupWindow.setTouchable(true);
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                // Closing the popup always returns the highlight to the first tag, whether or not
                // an item was chosen.
                popDismiss();
            }
        });
        popupWindow.showAsDropDown(v);
        popupWindow.setOnListener(new ListPopupWindow.OnListener() {
            @Override
            public void onItemClick(List<TypeClassify> selectDataList) {

            }

            @Override
            public void onItemClick(BaseQuickAdapter adapter, View parent, int pos, TypeClassify data, String valueName) {
                LogUtil.i("选择：" + data.getName() + "--" + valueName);
                if (position == 2) {
                    valueNames2 = valueName;
                } else if (position == 3) {
                    valueNames3 = valueName;
                }

                // The category id picks which filter field is set; queryMapDataList then reads
                // those fields to build its parameters.
                if (modualsId.equals(wfMode.getTypePosition())) {
                    selectPosition = data;
                } else if (modualsId.equals(wfMode.getTypeType())) {
                    selectType = data;
                } else if (modualsId.equals(wfMode.getTypeHouseType())) {
                    selectHouseType = data;
                } else if (modualsId.equals(wfMode.getTypeAcreage())) {
                    selectAcreage = data;
                }
                selectTag(position, data);
                // Every choice re-posts the query at the current centre.
                queryMapDataList();
            }
        });
    }

    /**
     * 0 opens the panel and any other value closes it. The height animates between 0 and 175dp; at
     * a density of 2.0 that is 350 pixels.
     */
    private void setLayoutClose(int close) {
        if (close == 0) {
            if (selectMarker != null) {
                // Redraws the selected marker in style 1 as the panel opens.
                GlideUtil.loadMarkerImage(getActivity(), selectMarker, 1);
            }
            ll_layout.setVisibility(View.VISIBLE);
            AnimationUtils.changeViewHeightAnimatorStart(ll_layout, 0,
                    (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 175, getResources().getDisplayMetrics()));
        } else {
            if (selectMarker != null) {
                ((MapDataListBean.DataBean) selectMarker.getTag()).setSelect(false);
                GlideUtil.loadMarkerImage(getActivity(), selectMarker, 2);
            }
            AnimationUtils.changeViewHeightAnimatorStart(ll_layout,
                    (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 175, getResources().getDisplayMetrics()), 0);
        }
    }

    @Override
    public void showCityAllPopupWindow(View v, int position) {
        // Preselects the cities chosen last time from cityAllSelect.
        cityAllPopupWindow = new ListCityAllMapPopupWindow(this, 1);
        cityAllPopupWindow.initSelectCity(cityAllSelect);
        cityAllPopupWindow.setTouchable(true);
        cityAllPopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                popDismiss();
            }
        });
        cityAllPopupWindow.showAsDropDown(v);
        cityAllPopupWindow.setOnListener(new ListCityAllMapPopupWindow.OnListener() {
            @Override
            public void onSelect(List<City> selectList) {
                LogUtil.i("city-->选择：" + selectList);
                cityAllSelect = selectList;
                if (cityAllSelect != null && cityAllSelect.size() > 0
                        && (cityAllSelect.get(0).getLatitude() == null || cityAllSelect.get(0).getLongitude() == null)) {
                    // If the first city has no coordinates, the list is still stored but the
                    // camera and the tag label stay as they were.
                    return;
                }
                if (cityAllSelect != null && cityAllSelect.size() > 0) {
                    // Old markers are removed before the move, so only the query fired by the move
                    // draws new ones.
                    map.clear();
                    // This camera move also fires the camera-change listener, which queries markers
                    // around the city.
                    map.moveCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(Double.parseDouble(selectList.get(0).getLatitude()), Double.parseDouble(selectList.get(0).getLongitude())), DEFAULT_ZOOM));
                    selectCity(cityAllSelect.get(0));
                } else {
                    // An empty or null selection resets the region tag label only.
                    selectCity(null);
                }
            }
        });
    }

    @Override
    protected void popDismiss() {
        // Both this and typeError return the highlight to the first tag.
        ctl.selectTag(0);
    }

    @Override
    protected void typeError() {
        ctl.selectTag(0);
    }

    @Override
    protected void selectCity(City city) {
        if (city != null) {
            selectCity = city;
            ctl.setTag1(city.getStateCnName());
        } else {
            ctl.setTag1("区域");
        }
    }

    @Override
    protected void selectTag(int position, TypeClassify data) {
        if (position == 2) {
            ctl.setTag2(data.getName());
        } else if (position == 3) {
            ctl.setTag3(data.getName());
        }
    }

    /**************************地图**********************************/

    /**
     * Manipulates the map when it's available.
     * The API invokes this callback when the map is ready to be used.
     * This is where we can add markers or lines, add listeners or move the camera.
     * If Google Play services is not installed on the device, the user will be prompted to install
     * it inside the SupportMapFragment. This method will only be triggered once the user has
     * installed Google Play services and returned to the app.
     */
    @Override
    public void onMapReady(GoogleMap googleMap) {
        // Everything below uses this field, so it is assigned first.
        map = googleMap;
        // Customise the styling of the base map using a JSON object defined
        // in a raw resource file.
        map.setMapStyle(MapStyleOptions.loadRawResourceStyle(
                this, R.raw.mapstyle));
        // Fires for programmatic moves as well, including moveCamera calls from search, city
        // choice and device location.
        map.setOnCameraChangeListener(new GoogleMap.OnCameraChangeListener() {
            @Override
            public void onCameraChange(CameraPosition cameraPosition) {
                coreLocation = cameraPosition.target;
                // The flag is consumed here, so only the first move after a search reverse
                // geocodes; geocoding then runs the query itself.
                if (isSearcheResult) {
                    isSearcheResult = false;
                    getLatlngDetail();
                } else {
                    // Moving the map closes an open panel, because the new query clears all
                    // markers.
                    if (dataBean != null && dataBean.isSelect()) {
                        setLayoutClose(1);
                    }
                    queryMapDataList();
                }
            }

        });

        // Handles a marker tap by selecting its listing and filling the bottom panel.
        map.setOnMarkerClickListener(new GoogleMap.OnMarkerClickListener() {
            @Override
            public boolean onMarkerClick(Marker marker) {
                MapDataListBean.DataBean bean = (MapDataListBean.DataBean) marker.getTag();
                // Tapping the marker that is already selected is swallowed and changes nothing.
                if (bean.isSelect()) {
                    return true;
                }
                if (selectMarker != null) {
                    // The previously selected marker is redrawn in style 2 and its bean unselected
                    // before the new one takes over.
                    GlideUtil.loadMarkerImage(getActivity(), selectMarker, 2);
                    dataBean.setSelect(false);
                }
                // Each id is appended at most once, so markerClicks grows only with distinct
                // listings.
                if (!GlideUtil.isClicked(markerClicks, bean.getId())) {
                    markerClicks += "," + bean.getId();
                }
                bean.setSelect(true);

                dataBean = bean;
                selectMarker = marker;
                //加载数据并显示
                String[] split = dataBean.getPictureUrls().split(",");
                if (split.length != 0) {
                    GlideUtil.showCommonImage(split[0], iv_pic);
                }
                tv_address.setText(dataBean.getAddress());
                if (StringUtils.isNotBlank(dataBean.getMoney())) {
                    tv_price.setText(dataBean.getMoney());
                } else {
                    tv_price.setText("");
                }
                tv_region.setText(dataBean.getChineseCitiesIdsText());
                tv_name.setText(bean.getTitle());
                setLayoutClose(0);
                // Returning true stops the map's default centring on the marker, a camera move
                // that would fire the camera listener and close this panel.
                return true;
            }
        });
        // Checks permission before the UI update and the location fetch. If a request is still
        // pending, getDeviceLocation does nothing for now.
        getLocationPermission();
        updateLocationUI();
        getDeviceLocation();

        // The permission result does not fetch a location, so this retry two seconds later picks
        // up a location granted in the meantime. The view is used only for its main-thread
        // handler.
        tv_address.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (lastKnownLocation == null) {
                    getDeviceLocation();
                }
            }
        }, 2000);

    }

    /**
     * Prompts the user for permission to use the device location.
     */
    private void getLocationPermission() {
        /*
         * Request location permission, so that we can get the location of the
         * device. The result of the permission request is handled by a callback,
         * onRequestPermissionsResult.
         */
        if (ContextCompat.checkSelfPermission(getApplicationContext(), Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
            locationPermissionGranted = true;
        } else {
            // The flag is set before asking so that a later denial, handled in updateLocationUI,
            // does not cause a second request.
            locationPermissionRequested = true;
            ActivityCompat.requestPermissions(this,
                    new String[]{Manifest.permission.ACCESS_FINE_LOCATION},
                    PERMISSIONS_REQUEST_ACCESS_FINE_LOCATION);
        }
    }

    /**
     * Handles the result of the request for location permissions.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // Any result first resets the flag, so an empty result or another request code leaves
        // permission treated as denied.
        locationPermissionGranted = false;
        if (requestCode == PERMISSIONS_REQUEST_ACCESS_FINE_LOCATION) {
            // If request is cancelled, the result arrays are empty.
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                locationPermissionGranted = true;
            }
        }
        updateLocationUI();
    }

    /**
     * Updates the map's UI settings based on whether the user has granted location permission.
     */
    private void updateLocationUI() {
        // Before onMapReady this is a no-op; onMapReady calls it again once the map exists.
        if (map == null) {
            return;
        }
        try {
            if (locationPermissionGranted) {
                map.setMyLocationEnabled(true);
                // The built-in location button stays hidden in both branches; the layout's own
                // locate view recentres the camera instead.
                map.getUiSettings().setMyLocationButtonEnabled(false);
            } else {
                map.setMyLocationEnabled(false);
                map.getUiSettings().setMyLocationButtonEnabled(false);
                // Without permission, the last location is forgotten and permission is requested
                // only if it has not been asked for yet.
                lastKnownLocation = null;
                if (!locationPermissionRequested) {
                    getLocationPermission();
                }
            }
        } catch (SecurityException e) {
            Log.e("Exception: %s", e.getMessage());
        }
    }

    /**
     * Gets the current location of the device, and positions the map's camera.
     */
    private void getDeviceLocation() {
        /*
         * Get the best and most recent location of the device, which may be null in rare
         * cases when a location is not available.
         */
        try {
            // Without permission no request is made, and lastKnownLocation stays as it is.
            if (locationPermissionGranted) {
                @SuppressLint("MissingPermission") Task<Location> locationResult = fusedLocationProviderClient.getLastLocation();
                // Binding to the activity scopes the listener to it, so it is dropped when the
                // activity stops.
                locationResult.addOnCompleteListener(this, new OnCompleteListener<Location>() {
                    @Override
                    public void onComplete(@NonNull Task<Location> task) {
                        if (task.isSuccessful()) {
                            // Set the map's camera position to the current location of the device.
                            lastKnownLocation = task.getResult();
                            // A successful task may still hold no cached fix; the camera then
                            // stays put and a later retry can fill it.
                            if (lastKnownLocation != null) {
                                coreLocation = new LatLng(lastKnownLocation.getLatitude(),
                                        lastKnownLocation.getLongitude());
                                // This move fires the camera listener, which queries listings;
                                // getLatlngDetail then geocodes the same point.
                                map.moveCamera(CameraUpdateFactory
                                        .newLatLngZoom(coreLocation, DEFAULT_ZOOM));
                                getLatlngDetail();
                            }
                        } else {
                            // On failure the camera falls back to the default location.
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
     * Posts the listing query for the current centre and filters, then redraws every marker from
     * the reply.
     */
    protected void queryMapDataList() {
        // Cancelling the previous request by its tag means only the newest camera position's reply
        // draws markers.
        OkGo.getInstance().cancelTag(TAG_LIST);
        // This local map hides the GoogleMap field, which is why the callbacks below write
        // MapDataListActivity.this.map.
        Map<String, String> map = new HashMap<>();
        // The map centre wins over the selected city. If both are null, no coordinates are sent.
        if (coreLocation != null) {//优先使用定位后的位置，为null判断定位拿到的位置
            map.put("latitude", coreLocation.latitude + "");
            map.put("longitude", coreLocation.longitude + "");
        } else if (selectCity != null) {
            map.put("latitude", selectCity.getLatitude() + "");
            map.put("longitude", selectCity.getLongitude() + "");
        }
        // The category falls back from type to house type to "0". For example, with no type and a
        // house type of id 5, categoryId is 5.
        if (selectType != null) {//类型
            map.put("categoryId", selectType.getId());
        } else {
            map.put("categoryId", "0");
            if (selectHouseType != null) {
                map.put("categoryId", selectHouseType.getId());
            }
        }
        if (selectAcreage != null) {
            map.put("areas", selectAcreage.getId());
        } else {
            map.put("areas", "");
        }
        map.put("modulesCode", modualsId);
        map.put("scope", ApiConstant.HOME_LOCATION_SCOPE);
        OkUtil.postRequestResult(ApiConstant.HOME_LIST_LOCATION_SCOPE, TAG_LIST, map, null, ApiConstant.POST_TYPE_BODY, new JsonResultCallback() {
            @Override
            public void onError(String error, String json) {
                // A failed query also clears every marker and drops the selected one.
                MapDataListActivity.this.map.clear();
                selectMarker = null;
            }

            @Override
            public void onSuccess(String json) {
                LogUtil.d("OkGoUtil---------method post-------------------地图展示数据列表");
                MapDataListBean bean = GsonUtil.getGsonInstance().fromJson(json, MapDataListBean.class);
                MapDataListActivity.this.map.clear();
                selectMarker = null;
                // Markers are added by GlideUtil once each image loads. The listing and
                // markerClicks are handed over so the marker's style can reflect earlier taps.
                for (int i = 0; i < bean.getData().size(); i++) {
                    GlideUtil.loadMapImageInbackGround(getActivity(), MapDataListActivity.this.map, bean.getData().get(i), markerClicks);
                }
            }

            @Override
            public void onFinish() {
                // The loading dialog is dismissed after both success and error.
                dismissDialog();
            }
        });
    }

    /**
     * Turns the last reverse-geocoding reply into a City. It returns null when there is no reply,
     * no result whose first type is "route", or no name match.
     */
    private City getCity() {
        List<City> cityList = AppGlobal.getCityList();
        if (mapAddressJson == null || mapAddressJson.getResults().size() == 0) {
            return null;
        }
        MapAddressJson.ResultsBean bean = null;
        for (int i = 0; i < mapAddressJson.getResults().size(); i++) {
            // Only the first type of each result is checked, and the first matching result wins.
            if (mapAddressJson.getResults().get(i).getTypes().get(0).equals("route")) {
                bean = mapAddressJson.getResults().get(i);
                break;
            }
        }
        if (bean != null) {
            // Address components are tried in order against the app's city list by areasName; the
            // first match is returned.
            for (int i = 0; i < bean.getAddress_components().size(); i++) {
                for (int j = 0; j < cityList.size(); j++) {
                    if (bean.getAddress_components().get(i).getLong_name().equals(cityList.get(j).getAreasName())) {
                        return cityList.get(j);
                    }
                }
            }

            // Top-level entries, those whose parent id is "0", are the states compared below.
            List<City> pidList = new CityDao(getActivity()).getPidList("0");//state
            if (bean == null || bean.getAddress_components().size() == 0) {
                return null;
            }

            String name = "";
            for (int i = 0; i < bean.getAddress_components().size(); i++) {
                if (bean.getAddress_components().get(i).getTypes().contains("administrative_area_level_1")) {
                    name = bean.getAddress_components().get(i).getLong_name();
                    // The character 州 is stripped from the state component's name before it is
                    // compared with getStateCnName.
                    name = name.replace("州", "");
                }
            }

            for (int i = 0; i < pidList.size(); i++) {
                if (StringUtils.equals(name, pidList.get(i).getStateCnName())) {
                    //获取aereaCode
                    List<City> city3 = new CityDao(getActivity()).getPidList(pidList.get(i).getId());
                    if (city3 != null && city3.size() != 0) {
                        // A matched state returns its last child from CityDao, or the state itself
                        // when it has no children.
                        return city3.get(city3.size() - 1);
                    } else {
                        return pidList.get(i);
                    }
                }
            }

        }
        return null;
    }

    /**
     * Reverse geocodes coreLocation, then sets the selected city and the region tag label from the
     * result.
     */
    protected void getLatlngDetail() {
        // A latitude or longitude of exactly 0 skips the lookup.
        if (coreLocation.latitude == 0 || coreLocation.longitude == 0) {
            return;
        }
        // The coordinates are appended as "&latlng=lat,lng"; for example, 40.5 and -75.25 give
        // "&latlng=40.5,-75.25".
        OkUtil.getRequets(ApiConstant.GET_MAP_ADDRESS + getString(R.string.google_api_key) + "&latlng=" + coreLocation.latitude + "," + coreLocation.longitude, "获取地址详情", null, new JsonNewCallback<String>() {
            @Override
            public void onSuccess(Response<String> response) {
                String body = response.body();
                mapAddressJson = GsonUtil.getGsonInstance().fromJson(body, MapAddressJson.class);
                City city = getCity();
                if (city == null) {
                    return;
                }
                // A city with a blank state name is ignored and leaves the label and selection
                // unchanged.
                if (StringUtils.isNotBlank(city.getStateCnName())) {
                    selectCity = city;
                    ctl.setTag1(selectCity.getStateCnName());
                    // Because coreLocation is set, this query still centres on the map point; the
                    // city mainly drives the tag label.
                    queryMapDataList();
                }
            }

            @Override
            public void onError(Response<String> response) {
                // Errors go to the base callback only; the label and markers are left as they are.
                super.onError(response);
            }
        });
    }

    /**
     * Opens the Places autocomplete overlay limited to US results, asking for id, address,
     * coordinates and name.
     */
    private void gotoSearchAddress() {
        // Set the fields to specify which types of place data to return.
        List<Place.Field> fields = Arrays.asList(Place.Field.ID, Place.Field.ADDRESS, Place.Field.LAT_LNG, Place.Field.NAME);

        // Start the autocomplete intent.
        Intent intent = new Autocomplete.IntentBuilder(
                AutocompleteActivityMode.OVERLAY, fields).setCountry("us")
                .build(this);
        // The chosen place comes back through onActivityResult under AUTOCOMPLETE_REQUEST_CODE.
        startActivityForResult(intent, AUTOCOMPLETE_REQUEST_CODE);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        if (requestCode == AUTOCOMPLETE_REQUEST_CODE) {
            if (resultCode == Activity.RESULT_OK) {
                Place place = Autocomplete.getPlaceFromIntent(data);
                this.place = place;
                // The flag must be set before the camera move, because the move fires the camera
                // listener, which reads it.
                isSearcheResult = true;
                coreLocation = place.getLatLng();
                map.moveCamera(CameraUpdateFactory
                        .newLatLngZoom(new LatLng(coreLocation.latitude,
                                coreLocation.longitude), DEFAULT_ZOOM));
            } else if (resultCode == AutocompleteActivity.RESULT_ERROR) {
                Autocomplete.getStatusFromIntent(data);
            }
            // Autocomplete results are fully handled here; every other request code goes to the
            // base class.
            return;
        }
        super.onActivityResult(requestCode, resultCode, data);
    }
}
