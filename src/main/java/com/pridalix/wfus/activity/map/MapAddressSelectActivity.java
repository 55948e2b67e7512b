/*
 * Shows a map, centres it first on the current city and then on the device's last known fix, and
 * lists the places the server returns near the map's centre whenever the camera comes to rest at a
 * new centre. The flow starts in onInit, which sets up the list and adds the map fragment. Next,
 * onMapReady hooks the camera-idle listener, moves the camera and asks for location permission if
 * needed. On each idle, queryNearby fills the shared data list through parseResults. A tap on a
 * row resolves the place's city through findCityId, posts the event and closes the screen.
 */
package com.pridalix.wfus.activity.map;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.pm.PackageManager;
import android.location.Location;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.reflect.TypeToken;
import com.google.maps.android.PolyUtil;
import com.pridalix.wfus.R;
import com.pridalix.wfus.adapter.MapsAddressAdapter;
import com.pridalix.wfus.app.AppGlobal;
import com.pridalix.wfus.base.BaseActivity;
import com.pridalix.wfus.been.City;
import com.pridalix.wfus.been.GoogleMapsList;
import com.pridalix.wfus.been.LatLngBean;
import com.pridalix.wfus.constant.ApiConstant;
import com.pridalix.wfus.event.PublishAddressEvent;
import com.pridalix.wfus.http.OkUtil;
import com.pridalix.wfus.http.callbck.JsonResultCallback;
import com.pridalix.wfus.utils.GsonUtil;
import com.pridalix.wfus.utils.StringUtil;
import com.pridalix.wfus.view.CustomTitleLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 选择地址: a Google map centred on the device, and the places near the map's centre (the
 * server's nearby search, GET_MAP_ADDRESS2). Tapping a place sends it back to the publish form
 * as PublishAddressEvent("publish_address", index, place, city id) and closes; "index" is the
 * form row that opened the picker, the city is the one whose area holds the place.
 */
public class MapAddressSelectActivity extends BaseActivity implements OnMapReadyCallback {

    /**
     * Request code for the location permission prompt, matched again in
     * onRequestPermissionsResult.
     */
    private static final int REQUEST_LOCATION = 0x51;
    private static final float DEFAULT_ZOOM = 16f;

    @BindView(R.id.rl_title)
    CustomTitleLayout rlTitle;
    @BindView(R.id.recycler_address)
    RecyclerView recyclerAddress;
    @BindView(R.id.tv_empty)
    TextView tvEmpty;

    /**
     * Read from the intent extra "index" in onInit and passed back untouched in the event; it is
     * null if the caller set no such extra.
     */
    private String index;
    private GoogleMap map;
    /**
     * Backing list shared with the adapter. It is changed in place and each change is followed by
     * notifyDataSetChanged, so the adapter keeps seeing the same list object.
     */
    private final List<GoogleMapsList.ResultsBean> data = new ArrayList<>();
    private MapsAddressAdapter adapter;
    /**
     * The centre of the last nearby query, so a camera that did not move asks nothing again.
     */
    private LatLng lastQuery;

    @Override
    protected void initContentView() {
        setContentView(R.layout.activity_map_address_select);
    }

    @Override
    protected void onInit() {
        index = getIntent().getStringExtra("index");
        rlTitle.setVisibility(View.VISIBLE);
        rlTitle.setTitle("选择地址", R.color.black_txt);
        rlTitle.setIvLeft(R.drawable.ac_back_black, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        rlTitle.setBackgroundResource(R.color.white);

        adapter = new MapsAddressAdapter(R.layout.item_map_address, data);
        recyclerAddress.setLayoutManager(new LinearLayoutManager(this));
        recyclerAddress.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter a, View view, int position) {
                // position can index data directly because the adapter was given this same list.
                select(data.get(position));
            }
        });
        // The empty text shows at start, since data stays empty until the first nearby answer
        // arrives.
        showEmpty();

        SupportMapFragment mapFragment = SupportMapFragment.newInstance();
        // commitAllowingStateLoss lets the fragment be added even if the state has already been
        // saved; getMapAsync then calls onMapReady once the map can be used.
        getSupportFragmentManager().beginTransaction().replace(R.id.fl_map, mapFragment).commitAllowingStateLoss();
        mapFragment.getMapAsync(this);
    }

    @Override
    public void onMapReady(@NonNull GoogleMap googleMap) {
        map = googleMap;
        // The idle listener is set before any camera move, so the move to the city or to the
        // device is what triggers the first nearby query.
        map.setOnCameraIdleListener(new GoogleMap.OnCameraIdleListener() {
            @Override
            public void onCameraIdle() {
                queryNearby(map.getCameraPosition().target);
            }
        });
        City city = AppGlobal.getCurrentCity();
        // The city's coordinates are strings. An empty or unparsable value leaves the camera at
        // the map's default position instead of failing.
        if (city != null && !StringUtil.isEmpty(city.getLatitude()) && !StringUtil.isEmpty(city.getLongitude())) {
            try {
                map.moveCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(Double.parseDouble(city.getLatitude()),
                        Double.parseDouble(city.getLongitude())), DEFAULT_ZOOM));
            } catch (NumberFormatException ignored) {
            }
        }
        // If permission is already held, the device fix is used at once; otherwise the permission
        // result callback does it after the user answers.
        if (hasLocationPermission()) {
            moveToDevice();
        } else {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.ACCESS_FINE_LOCATION,
                    Manifest.permission.ACCESS_COARSE_LOCATION}, REQUEST_LOCATION);
        }
    }

    private boolean hasLocationPermission() {
        return ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED
                || ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // map must be set, since moveToDevice uses it. Permission is checked again rather than
        // reading grantResults, so a grant of either fine or coarse location is accepted.
        if (requestCode == REQUEST_LOCATION && map != null && hasLocationPermission()) {
            moveToDevice();
        }
    }

    /**
     * Centres the map on the device's last known fix; the camera-idle query then lists the places
     * around it.
     */
    @SuppressLint("MissingPermission")
    private void moveToDevice() {
        // This is reached only after hasLocationPermission has passed, which is what the
        // MissingPermission suppression rests on.
        map.setMyLocationEnabled(true);
        LocationServices.getFusedLocationProviderClient(this).getLastLocation()
                .addOnSuccessListener(this, new OnSuccessListener<Location>() {
                    @Override
                    public void onSuccess(Location location) {
                        // getLastLocation can yield null when no fix is cached, and then the
                        // camera stays on the city. map is checked again because this runs later.
                        if (location != null && map != null) {
                            map.moveCamera(CameraUpdateFactory.newLatLngZoom(
                                    new LatLng(location.getLatitude(), location.getLongitude()), DEFAULT_ZOOM));
                        }
                    }
                });
    }

    /**
     * 附近地点: the server answers with the Google nearby-search result (its "results" list).
     */
    private void queryNearby(final LatLng center) {
        // A null centre, or one equal to the last query, asks nothing. Equality compares exact
        // coordinates, so any camera move, however small, queries again.
        if (center == null || center.equals(lastQuery)) {
            return;
        }
        lastQuery = center;
        // The centre is appended to the endpoint as "lat,lng"; for example, a centre of 22.5,
        // 114.1 adds "22.5,114.1".
        String url = ApiConstant.GET_MAP_ADDRESS2 + center.latitude + "," + center.longitude;
        OkUtil.getRequestResult(url, this, new HashMap<String, String>(), new JsonResultCallback() {
            @Override
            public void onSuccess(String response) {
                // Answers for an older centre are dropped, so if the camera moves twice quickly
                // only the latest query fills the list. Nothing is shown once the screen is
                // finishing.
                if (isFinishing() || !center.equals(lastQuery)) {
                    return;
                }
                data.clear();
                data.addAll(parseResults(response));
                adapter.notifyDataSetChanged();
                showEmpty();
            }

            @Override
            public void onError(String msg, String code) {
                if (isFinishing() || !center.equals(lastQuery)) {
                    return;
                }
                // Clearing lastQuery lets the next idle at this same centre try again instead of
                // being skipped as a repeat.
                lastQuery = null;
                data.clear();
                adapter.notifyDataSetChanged();
                showEmpty();
            }

            @Override
            public void onFinish() {
            }
        });
    }

    /**
     * The places in the answer's data: either the results list itself or an object (or JSON text
     * of one) holding "results".
     */
    private List<GoogleMapsList.ResultsBean> parseResults(String response) {
        List<GoogleMapsList.ResultsBean> list = new ArrayList<>();
        try {
            // data may be a JSON array, an object holding results, or a string containing either.
            // A string is parsed once more and then checked like the others.
            JsonElement data = JsonParser.parseString(response).getAsJsonObject().get("data");
            if (data != null && data.isJsonPrimitive()) {
                data = JsonParser.parseString(data.getAsString());
            }
            JsonArray results = null;
            if (data != null && data.isJsonArray()) {
                results = data.getAsJsonArray();
            } else if (data != null && data.isJsonObject()) {
                JsonObject object = data.getAsJsonObject();
                if (object.has("results") && object.get("results").isJsonArray()) {
                    results = object.getAsJsonArray("results");
                }
            }
            // Any other shape, such as a missing data field or an object without a results array,
            // leaves results null and the list empty.
            if (results != null) {
                List<GoogleMapsList.ResultsBean> parsed = GsonUtil.getGsonInstance().fromJson(results,
                        new TypeToken<List<GoogleMapsList.ResultsBean>>() {
                        }.getType());
                for (GoogleMapsList.ResultsBean bean : parsed) {
                    // Places without a location are left out, since select reads the geometry's
                    // location without any checks.
                    if (bean != null && bean.getGeometry() != null && bean.getGeometry().getLocation() != null) {
                        list.add(bean);
                    }
                }
            }
        } catch (RuntimeException ignored) {
        }
        // Any parse failure, including a response that is not a JSON object, ends in the catch
        // above and yields an empty list rather than an exception.
        return list;
    }

    private void showEmpty() {
        tvEmpty.setVisibility(data.isEmpty() ? View.VISIBLE : View.GONE);
    }

    private void select(GoogleMapsList.ResultsBean bean) {
        GoogleMapsList.ResultsBean.GeometryBean.LocationBean location = bean.getGeometry().getLocation();
        String city = findCityId(new LatLng(location.getLat(), location.getLng()));
        EventBus.getDefault().post(new PublishAddressEvent("publish_address", index, bean, city));
        finish();
    }

    /**
     * The id of the city whose drawn area holds the point (the last match wins, as on the home
     * page's location), else the current city's.
     */
    private String findCityId(LatLng point) {
        // found is never returned early, so the loop always walks the whole city list.
        City found = null;
        Gson gson = GsonUtil.getGsonInstance();
        for (City city : AppGlobal.getMaptudesCityList()) {
            List<LatLngBean> bounds;
            try {
                // A city whose area text is empty or not valid JSON is skipped rather than failing
                // the lookup.
                bounds = gson.fromJson(city.getMaptudes(), new TypeToken<List<LatLngBean>>() {
                }.getType());
            } catch (RuntimeException e) {
                continue;
            }
            if (bounds == null || bounds.isEmpty()) {
                continue;
            }
            List<LatLng> polygon = new ArrayList<>();
            for (LatLngBean b : bounds) {
                polygon.add(new LatLng(b.getLat(), b.getLng()));
            }
            // With geodesic set to true, edges follow great circles. The polygon is closed from
            // its last point back to its first, so the stored list need not repeat the first
            // point.
            if (PolyUtil.containsLocation(point, polygon, true)) {
                found = city;
            }
        }
        if (found != null) {
            return found.getId();
        }
        City current = AppGlobal.getCurrentCity();
        // If no area matches and there is no current city, the id "0" is sent.
        return current == null ? "0" : current.getId();
    }
}
