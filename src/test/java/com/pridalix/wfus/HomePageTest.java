package com.pridalix.wfus;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;

import android.app.Activity;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.pridalix.wfus.activity.home.HomeTwo01Activity;
import com.pridalix.wfus.activity.home.HomeTwo02Activity;
import com.pridalix.wfus.activity.home.HomeTwo03Activity;
import com.pridalix.wfus.activity.home.HomeTwo04Activity;
import com.pridalix.wfus.activity.home.HomeTwo06Activity;
import com.pridalix.wfus.activity.home.HomeTwo09Activity;
import com.pridalix.wfus.app.AppGlobal;
import com.pridalix.wfus.been.Home;
import com.pridalix.wfus.constant.ApiConstant;
import com.pridalix.wfus.constant.TypeConstant;
import com.pridalix.wfus.view.AutoPollRecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import backend.BackendServer;

/**
 * The home page of the user's city as HOME_MODUL serves it; a module opens its list,
 * a hub its hub screen, a service of row 3 its service list with its categories.
 */
@RunWith(RobolectricTestRunner.class)
public class HomePageTest extends WithBackend {

    /** A user signs up and publishes a second-hand goods post in Los Angeles; its title. */
    private static String publishInLosAngeles() throws InterruptedException {
        String phone = newUser();
        assertFalse(AppGlobal.getToken().isEmpty());

        String title = "九成新书桌 " + phone;
        Map<String, String> body = usedProductInLosAngeles(title, "自提", "40", phone, "false", "user/a.jpg");
        body.put("restaurantType", "211");
        postResult(ApiConstant.PUBLISH_USER_GOODS, body);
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
        for (Home item : homes(main, recycler)) {
            names.add(item.getName());
        }
        return names;
    }

    @SuppressWarnings("unchecked")
    private static List<Home> homes(Activity main, int recycler) {
        return (List<Home>) ((BaseQuickAdapter<?, ?>) ((RecyclerView) main.findViewById(recycler)).getAdapter()).getData();
    }

    /** Taps the home module named name in the row and returns the screen it opens. */
    private static Activity open(Activity main, int recycler, String name) {
        AppStart.tapText(main.findViewById(recycler), name);
        return AppStart.openNext();
    }

    @Test
    public void homeShowsTheServedModulesAndAModuleOpensItsList() throws Exception {
        AppStart.launch();
        String title = publishInLosAngeles();
        Activity main = AppStart.relaunchInLosAngeles();

        assertEquals("洛杉矶", ((TextView) main.findViewById(R.id.tv_city)).getText().toString());
        assertEquals(served(1), shown(main, R.id.recycler1));
        // The module's icon comes from the picture host, not the app's 48-pixel default (ic_default) that a missing one leaves.
        ImageView icon = ((RecyclerView) main.findViewById(R.id.recycler1)).getChildAt(0).findViewById(R.id.iv_pic);
        await("the module's icon is shown", () -> icon.getDrawable() instanceof BitmapDrawable
                && ((BitmapDrawable) icon.getDrawable()).getBitmap().getWidth() > 48);
        assertEquals(served(2), shown(main, R.id.recycler2));
        assertEquals(served(3), shown(main, R.id.recycler3).subList(0, served(3).size()));
        // The cached home and the server's answer each fill row 3 anew: every service 100 times, no more.
        assertEquals(100 * served(3).size(), homes(main, R.id.recycler3).size());
        assertEquals(served(0).size(), AppStart.findView(main.findViewById(R.id.banner), ViewPager.class).getAdapter().getCount());

        AppStart.tapText(main.findViewById(R.id.recycler1), "二手物品");
        Activity list = AppStart.openNext();
        assertEquals(HomeTwo09Activity.class, list.getClass());
        assertNotNull(title + " is not listed", AppStart.findText(list.getWindow().getDecorView(), title));
        assertEquals("used_product", list.getIntent().getStringExtra("id"));

        // The hubs open their hub screens; only the housing lists show the map.
        assertEquals(HomeTwo01Activity.class, open(main, R.id.recycler1, "求职招聘").getClass());
        assertEquals(HomeTwo02Activity.class, open(main, R.id.recycler1, "房屋租售").getClass());
        assertEquals(HomeTwo02Activity.class, open(main, R.id.recycler1, "二手买卖").getClass());
        assertEquals(HomeTwo03Activity.class, open(main, R.id.recycler1, "生意转让").getClass());
        Activity transfers = open(main, R.id.recycler1, "餐馆转让");
        assertEquals(HomeTwo04Activity.class, transfers.getClass());
        assertEquals(View.GONE, transfers.findViewById(R.id.iv_map).getVisibility());
        assertEquals(View.VISIBLE, open(main, R.id.recycler1, "房屋出租").findViewById(R.id.iv_map).getVisibility());

        // Row 3 opens every entry as a service list: it holds services, and a service shows its categories.
        for (Home item : homes(main, R.id.recycler3)) {
            assertEquals(item.getName(), ApiConstant.HOME_SERVER_LIST, TypeConstant.getTypePosition(item.getCode()).getApiList());
        }
        // Row 3 runs by itself (a marquee); the user taps 法律咨询 as it passes: here the row is held on it.
        AutoPollRecyclerView row3 = main.findViewById(R.id.recycler3);
        row3.stop();
        ((LinearLayoutManager) row3.getLayoutManager()).scrollToPositionWithOffset(homes(main, R.id.recycler3).size() / 3 / served(3).size() * served(3).size(), 0);
        AppStart.settle();
        Activity services = open(main, R.id.recycler3, "法律咨询");
        assertEquals(HomeTwo06Activity.class, services.getClass());
        assertNotNull("法律咨询 shows no categories", AppStart.findText(services.getWindow().getDecorView(), "移民入籍"));
    }
}
