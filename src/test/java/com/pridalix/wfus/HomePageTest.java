package com.pridalix.wfus;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.lzy.okgo.model.Response;
import com.pridalix.wfus.activity.home.HomeTwo09Activity;
import com.pridalix.wfus.app.AppGlobal;
import com.pridalix.wfus.been.Home;
import com.pridalix.wfus.constant.ApiConstant;
import com.pridalix.wfus.db.city.CityDao;
import com.pridalix.wfus.http.OkUtil;
import com.pridalix.wfus.http.ResponseBean;
import com.pridalix.wfus.http.callbck.JsonCallback;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicReference;

import backend.BackendServer;

/** Jobs 11 and 13: the home page of the user's city as HOME_MODUL serves it; a module opens its list. */
@RunWith(RobolectricTestRunner.class)
public class HomePageTest {

    @BeforeClass
    public static void startBackend() throws Exception {
        BackendServer.ensureRunning();
    }

    @After
    public void leave() {
        AppStart.closeAll();
    }

    /** Sends body to url through the app's OkUtil, as the screens do. */
    private static void send(String url, Map<String, String> body) {
        AtomicReference<String> answer = new AtomicReference<>();
        OkUtil.postRequest(url, "test", null, new Gson().toJson(body), new JsonCallback<ResponseBean<String>>() {
            @Override
            public void onSuccess(Response<ResponseBean<String>> response) {
                answer.set("ok");
            }

            @Override
            public void onError(Response<ResponseBean<String>> response) {
                answer.set("error");
            }
        });
        AppStart.settle();
        assertEquals(url, "ok", answer.get());
    }

    /** A user signs up and publishes a second-hand goods post in Los Angeles; its title. */
    private static String publishInLosAngeles() {
        String phone = "1" + (System.nanoTime() % 10_000_000_000L);
        Map<String, String> body = new HashMap<>();
        body.put("userId", "0");
        body.put("userPhone", phone);
        body.put("username", phone);
        send(ApiConstant.REGITE_SMS, body);
        body.clear();
        body.put("code", BackendServer.store().smsCodes.get(phone));
        body.put("password", "secret-1");
        body.put("username", phone);
        send(ApiConstant.REGITE, body);
        body.remove("code");
        send(ApiConstant.LOGIN, body);
        assertFalse(AppGlobal.getToken().isEmpty());

        String title = "九成新书桌 " + phone;
        body.clear();
        body.put("id", "0");
        body.put("citiesId", "11");
        body.put("ifTop", "false");
        body.put("modulesCode", "used_product");
        body.put("title", title);
        body.put("description", "自提");
        body.put("money", "40");
        body.put("tel", phone);
        body.put("isPhone", "true");
        body.put("isSmallTalk", "false");
        body.put("goodsType", "211");
        body.put("categoryId", "211");
        body.put("restaurantType", "211");
        body.put("pictureUrls", "user/a.jpg");
        send(ApiConstant.PUBLISH_USER_GOODS, body);
        return title;
    }

    /** The names of the served home modules at position (1-3 the rows, 0 the banner). */
    private static List<String> served(int position) {
        List<Map<String, Object>> modules = new ArrayList<>();
        for (Map<String, Object> m : BackendServer.store().modules) {
            if (m.get("parent") == null && String.valueOf(position).equals(m.get("position"))) {
                modules.add(m);
            }
        }
        modules.sort((a, b) -> Integer.compare(Integer.parseInt(String.valueOf(a.get("sort"))),
                Integer.parseInt(String.valueOf(b.get("sort")))));
        List<String> names = new ArrayList<>();
        for (Map<String, Object> m : modules) {
            names.add(String.valueOf(m.get("name")));
        }
        return names;
    }

    private static List<String> shown(Activity main, int recycler) {
        List<String> names = new ArrayList<>();
        for (Object item : ((BaseQuickAdapter<?, ?>) ((RecyclerView) main.findViewById(recycler)).getAdapter()).getData()) {
            names.add(((Home) item).getName());
        }
        return names;
    }

    private static ViewPager pager(View view) {
        if (view instanceof ViewPager) {
            return (ViewPager) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                ViewPager found = pager(((ViewGroup) view).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    @Test
    public void homeShowsTheServedModulesAndAModuleOpensItsList() {
        AppStart.launch();
        String title = publishInLosAngeles();
        // The user had chosen Los Angeles and opens the app again.
        AppGlobal.setCurrentCity(new CityDao(RuntimeEnvironment.getApplication()).queryById("11"));
        AppStart.closeAll();
        Activity main = AppStart.launch();

        assertEquals("洛杉矶", ((TextView) main.findViewById(R.id.tv_city)).getText().toString());
        assertEquals(served(1), shown(main, R.id.recycler1));
        assertEquals(served(2), shown(main, R.id.recycler2));
        assertEquals(served(3), shown(main, R.id.recycler3).subList(0, served(3).size()));
        assertEquals(served(0).size(), pager(main.findViewById(R.id.banner)).getAdapter().getCount());

        AppStart.tapText(main.findViewById(R.id.recycler1), "二手物品");
        Activity list = AppStart.openNext();
        assertEquals(HomeTwo09Activity.class, list.getClass());
        assertNotNull(title + " is not listed", AppStart.findText(list.getWindow().getDecorView(), title));
        assertEquals("used_product", list.getIntent().getStringExtra("id"));
    }
}
