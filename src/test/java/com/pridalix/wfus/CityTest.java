package com.pridalix.wfus;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager.widget.ViewPager;

import com.pridalix.wfus.activity.MainActivity;
import com.pridalix.wfus.activity.common.CityHomeActivity;
import com.pridalix.wfus.activity.common.CityListActivity;
import com.pridalix.wfus.app.AppGlobal;
import com.pridalix.wfus.been.City;
import com.pridalix.wfus.db.city.CityDao;
import com.pridalix.wfus.event.CarpoolCarEvent;
import com.pridalix.wfus.fragment.common.CityHomeFragment;
import com.pridalix.wfus.utils.SPUtils;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import backend.BackendServer;

/**
 * The city data sync, the city worked out from the location, the city chosen from the list,
 * the first start's guide and home city.
 */
@RunWith(RobolectricTestRunner.class)
public class CityTest extends WithBackend {

    @Test
    public void theStartFillsTheCityDatabaseFromTheServer() {
        AppStart.launch();
        Application app = RuntimeEnvironment.getApplication();
        List<String> served = new ArrayList<>();
        for (Map<String, Object> c : BackendServer.store().cities) {
            served.add(String.valueOf(c.get("id")));
        }
        List<String> stored = new ArrayList<>();
        for (City c : new CityDao(app).getList()) {
            stored.add(c.getId());
        }
        assertEquals(served, stored);
        City flushing = new CityDao(app).queryById("211");
        assertEquals("法拉盛", flushing.getStateCnName());
        assertEquals(String.valueOf(BackendServer.store().city("211").get("maptudes")), flushing.getMaptudes());
        assertEquals("2", SPUtils.getString(app, "city_max", null));
    }

    @Test
    public void theLocatedCityIsOfferedAtTheNextStart() {
        // The user, whose city is New York City, allows locating and opens the app in Alhambra (Los Angeles).
        Activity main = returnAt(34.09, -118.13);
        TextView offer = main.findViewById(R.id.tv_content);
        assertNotNull("no offer to switch the city", offer);
        assertEquals("系统检测到您当前区域为：洛杉矶;\n是否切换区域到当前地区？", offer.getText().toString());
        AppStart.tap(main.findViewById(R.id.btn_ok));
        assertEquals("11", AppGlobal.getCurrentCity().getId());
        assertEquals("洛杉矶", ((TextView) main.findViewById(R.id.tv_city)).getText().toString());
    }

    @Test
    public void theCityIsChosenFromTheList() {
        Activity main = AppStart.launch();
        AppStart.tap(main.findViewById(R.id.ll_city_lay));
        Activity picker = AppStart.openNext();
        assertEquals(CityHomeActivity.class, picker.getClass());
        AppStart.tapText(picker.findViewById(R.id.tab_indicator), "全部州");
        Fragment all = null; // the second page, 全部州
        for (Fragment f : ((FragmentActivity) picker).getSupportFragmentManager().getFragments()) {
            if (f instanceof CityHomeFragment) {
                all = f;
            }
        }
        // New York (32023) opens its cities in the second column; a city there picks it.
        AppStart.tapText(all.getView().findViewById(R.id.rvCityFirst), "纽约州");
        AppStart.tapText(all.getView().findViewById(R.id.rvCitySecond), "纽约市");
        assertTrue(picker.isFinishing());
        assertEquals("21", AppGlobal.getCurrentCity().getId());
        assertEquals("纽约市", ((TextView) main.findViewById(R.id.tv_city)).getText().toString());
    }

    @Test
    public void aSearchedCityIsPickedWhereTheListStopsAtCities() {
        AppStart.launch();
        // A list that lets the user pick states and cities (level 2), not their areas.
        Activity picker = AppStart.open(new Intent(RuntimeEnvironment.getApplication(), CityListActivity.class)
                .putExtra("from", CityListActivity.FROM_LIST_CARPOOL_START_SEARCH).putExtra("level", 2));
        Picked picked = new Picked();
        EventBus.getDefault().register(picked);
        picker.findViewById(R.id.et_search).requestFocus();
        AppStart.type(picker, R.id.et_search, "洛杉矶");
        AppStart.tapText(AppStart.laidOut(picker).findViewById(R.id.country_01), "洛杉矶");
        EventBus.getDefault().unregister(picked);
        assertTrue(picker.isFinishing());
        assertEquals("11", picked.city.getId());
    }

    /** Hears the city that the list hands back. */
    public static class Picked {
        City city;

        @Subscribe
        public void on(CarpoolCarEvent event) {
            city = event.getCity();
        }
    }

    /** A user whose city is New York City allows locating and opens the app again at the point. */
    private static Activity returnAt(double lat, double lng) {
        AppStart.launch();
        AppStart.closeAll();
        AppGlobal.setCurrentCity(new CityDao(RuntimeEnvironment.getApplication()).queryById("21"));
        AppStart.locateAt(lat, lng);
        return AppStart.launch();
    }

    @Test
    public void aPlaceOutsideEveryAreaLeavesTheCity() {
        // The user opens the app in Chicago, outside every area the app knows.
        Activity main = returnAt(41.88, -87.63);
        assertNull("a city is offered", main.findViewById(R.id.tv_content));
        assertEquals("纽约市", ((TextView) main.findViewById(R.id.tv_city)).getText().toString());
    }

    @Test
    public void aNewUserPassesTheGuideAndPicksTheHomeCity() {
        AppStart.allowLocating();
        Activity guide = AppStart.startApp();
        ViewPager pages = guide.findViewById(R.id.viewPager);
        pages.setCurrentItem(pages.getAdapter().getCount() - 1);
        AppStart.tap(guide.findViewById(R.id.btn_start));
        Activity main = AppStart.openNext();
        assertEquals(MainActivity.class, main.getClass());

        // With no fix the main screen asks for the home city; the user takes it from the hot areas.
        Activity picker = AppStart.openNext();
        AppStart.tapText(picker.findViewById(R.id.country_01), "热门地区");
        AppStart.tapText(picker.findViewById(R.id.country_02), "加利福尼亚州");
        AppStart.tapText(picker.findViewById(R.id.country_03), "洛杉矶");
        assertTrue(picker.isFinishing());
        assertEquals("洛杉矶", ((TextView) main.findViewById(R.id.tv_city)).getText().toString());

        // The next start shows no guide.
        AppStart.closeAll();
        main = AppStart.startApp();
        assertEquals(MainActivity.class, main.getClass());
        assertEquals("洛杉矶", ((TextView) main.findViewById(R.id.tv_city)).getText().toString());
    }
}
