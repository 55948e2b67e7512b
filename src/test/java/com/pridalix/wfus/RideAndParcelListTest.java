package com.pridalix.wfus;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.text.Spanned;
import android.text.style.ImageSpan;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.pridalix.wfus.activity.home.CarpoolActivity;
import com.pridalix.wfus.activity.home.CarpoolListActivity;
import com.pridalix.wfus.activity.home.ExpressActivity;
import com.pridalix.wfus.constant.ApiConstant;
import com.pridalix.wfus.db.city.CityDao;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.HashMap;
import java.util.Map;

/**
 * Carpool and parcel express rows from the home page show their dates, as does the carpool detail, its title with
 * the arrow between the places; the carpool search's criteria, once cleared, stay cleared.
 */
@RunWith(RobolectricTestRunner.class)
public class RideAndParcelListTest extends WithBackend {

    @Test
    public void ridesAndParcelsShowTheirDates() throws Exception {
        AppStart.launch();
        String phone = newUser();
        // As PublishActivityCarpool and PublishActivityExpress send them: Los Angeles to San Francisco.
        Map<String, String> ride = new HashMap<>();
        ride.put("id", "0");
        ride.put("modulesCode", "hitched_czren");
        ride.put("startingArea", "11");
        ride.put("targetArea", "12");
        ride.put("startingPlace", "洛杉矶");
        ride.put("targetPlace", "旧金山");
        ride.put("halfway", "");
        ride.put("sectionTime", "2031/06/05,2031/06/08");
        ride.put("description", "空两座 " + phone);
        ride.put("tel", phone);
        ride.put("ifTop", "false");
        postResult(ApiConstant.PUBLISH_CAEPOOL, ride);
        Map<String, String> parcel = new HashMap<>(ride);
        parcel.put("modulesCode", "package_rrbg");
        parcel.put("citiesId", "11");
        parcel.put("title", "代带文件 " + phone);
        postResult(ApiConstant.PUBLISH_EXPRESS, parcel);
        Activity main = AppStart.relaunchInLosAngeles();

        AppStart.tapText(main.findViewById(R.id.recycler1), "顺风车");
        Activity rides = AppStart.openNext();
        assertEquals(CarpoolActivity.class, rides.getClass());
        assertNotNull(AppStart.visibleTexts(rides.getWindow().getDecorView()).toString(),
                AppStart.findText(rides.getWindow().getDecorView(), "出发时间:06/05 - 06/08"));
        AppStart.tap(((RecyclerView) rides.findViewById(R.id.recycler_page)).getChildAt(0));
        View detail = AppStart.openNext().getWindow().getDecorView();
        assertNotNull(AppStart.findText(detail, "时间：06/05 - 06/08"));
        // Between the two places the title shows the carpool arrow.
        Spanned title = (Spanned) ((TextView) detail.findViewById(R.id.tv_title)).getText();
        assertEquals(String.valueOf(R.mipmap.ic_carpool_arrow), title.getSpans(0, title.length(), ImageSpan.class)[0].getSource());
        // Opened from a list, the detail is not the owner's page.
        assertNull(AppStart.findText(detail, "删除"));

        AppStart.tapText(main.findViewById(R.id.recycler1), "人肉包裹");
        Activity parcels = AppStart.openNext();
        assertEquals(ExpressActivity.class, parcels.getClass());
        assertNotNull(AppStart.findText(parcels.getWindow().getDecorView(), "代带文件 " + phone));
        assertNotNull(AppStart.findText(parcels.getWindow().getDecorView(), "出发时间:06/05 - 06/08"));
    }

    @Test
    public void clearedCitiesOfTheRideSearchStayClearedAtOk() throws Exception {
        AppStart.launch();
        String phone = newUser();
        Map<String, String> ride = new HashMap<>();
        ride.put("id", "0");
        ride.put("modulesCode", "hitched_czren");
        ride.put("startingArea", "21");
        ride.put("targetArea", "22");
        ride.put("sectionTime", "2031/06/05");
        ride.put("tel", phone);
        ride.put("ifTop", "false");
        postResult(ApiConstant.PUBLISH_CAEPOOL, ride);
        // The search for rides from Los Angeles to San Francisco, as CarpoolActivity opens it.
        CityDao cities = new CityDao(RuntimeEnvironment.getApplication());
        Activity search = AppStart.open(new Intent(RuntimeEnvironment.getApplication(), CarpoolListActivity.class)
                .putExtra("id", "hitched_czren").putExtra("selectCityStart", cities.queryById("11"))
                .putExtra("selectCityEnd", cities.queryById("12")));
        RecyclerView rows = search.findViewById(R.id.recycler_page);
        int fromLosAngeles = rows.getAdapter().getItemCount();

        // The user opens the search dialog and closes it, clears the criteria, then opens the dialog again and
        // confirms it without picking a city.
        AppStart.tap(search.findViewById(R.id.tv_city_start));
        AppStart.tap(ShadowDialog.getLatestDialog().findViewById(R.id.iv_cancel));
        AppStart.tap(search.findViewById(R.id.iv_clear));
        AppStart.tap(search.findViewById(R.id.tv_city_start));
        AppStart.tap(ShadowDialog.getLatestDialog().findViewById(R.id.btn_ok));
        assertEquals("", AppStart.text(search, R.id.tv_city_start));
        assertEquals("", AppStart.text(search, R.id.tv_city_end));
        // The New York ride is listed too.
        assertTrue(rows.getAdapter().getItemCount() > fromLosAngeles);
    }
}
