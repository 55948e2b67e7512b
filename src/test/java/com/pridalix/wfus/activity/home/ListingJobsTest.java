package com.pridalix.wfus.activity.home;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.widget.PopupWindow;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.pridalix.wfus.AppStart;
import com.pridalix.wfus.R;
import com.pridalix.wfus.WithBackend;
import com.pridalix.wfus.activity.common.ShareAppActivity;
import com.pridalix.wfus.activity.home.localservices.LocalServicesSearchActivity;
import com.pridalix.wfus.constant.ApiConstant;
import com.pridalix.wfus.constant.TypeConstant;

import org.json.JSONObject;
import org.robolectric.RuntimeEnvironment;


import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;
import java.util.Map;

import backend.BackendServer;

/** Jobs 14, 31, 32, 35, 53 and the map views of 19, 21 and 24: the listing jobs around the posts. */
@RunWith(RobolectricTestRunner.class)
public class ListingJobsTest extends WithBackend {

    @After
    public void leave() {
        AppStart.closeAll();
    }

    /** Lays the screen out so that its lists bind their rows. */
    private static View laidOut(Activity activity) {
        View root = activity.getWindow().getDecorView();
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 1920);
        return root;
    }

    @Test
    public void servicesDirectoryShowsTheCategoriesAndAServiceOpensItsList() {
        Activity main = AppStart.launch();
        AppStart.tap(main.findViewById(R.id.tv_services));
        Activity services = AppStart.openNext();
        assertEquals(LocalServicesSearchActivity.class, services.getClass());

        View left = services.findViewById(R.id.recycler_left);
        laidOut(services);
        assertEquals(Arrays.asList("房屋服务", "汽车服务"), AppStart.visibleTexts(left));
        AppStart.tapText(left, "汽车服务");
        ViewPager2 pages = services.findViewById(R.id.viewpage2);
        assertEquals(1, pages.getCurrentItem());
        laidOut(services);
        AppStart.tapText(pages, "驾校培训");
        Activity list = AppStart.openNext();
        assertEquals(HomeTwoServiceActivity.class, list.getClass());
        assertEquals("68", list.getIntent().getStringExtra("id"));
    }

    /** A new user publishes a second-hand post in Los Angeles; its id. The user stays logged in. */
    private static String publish(String phone, String title) throws Exception {
        register(phone, "secret-1");
        logIn(phone, "secret-1");
        Map<String, String> body = usedProductInLosAngeles(title, "自提", "40", phone, "true", "user/a.jpg");
        return new JSONObject(postResult(ApiConstant.PUBLISH_USER_GOODS, body)).getJSONObject("data").getString("id");
    }

    /** The post's detail screen, opened as its list opens it. */
    private static Activity openDetail(String id) {
        Intent open = new Intent(RuntimeEnvironment.getApplication(), TypeConstant.getTypePosition("used_product").getClassDetail());
        open.putExtra("id", id);
        open.putExtra("modualsId", "used_product");
        return AppStart.open(open);
    }

    /** Taps an entry (R.id.ll_1 to ll_7) of the detail's title menu. */
    private static void tapMenu(Activity detail, int entry) {
        AppStart.tap(detail.findViewById(R.id.iv_title_right_2));
        PopupWindow menu = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        AppStart.tap(menu.getContentView().findViewById(entry));
    }

    @Test
    public void sharingAListingOnFacebookCountsTheForward() throws Exception {
        String id = publish("1" + (System.nanoTime() % 10_000_000_000L), "二手台灯");
        // A normal permission, which the system grants at install.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.INTERNET);
        AppStart.launch();
        Activity detail = openDetail(id);
        tapMenu(detail, R.id.ll_1);
        Activity share = AppStart.openNext();
        assertEquals(ShareAppActivity.class, share.getClass());
        RecyclerView choices = share.findViewById(R.id.rvShare);
        choices.scrollToPosition(choices.getAdapter().getItemCount() - 1);
        laidOut(share);
        AppStart.tapText(choices, "facebook");
        // The app hands the share over to Facebook's own screen.
        assertEquals("com.facebook.FacebookActivity",
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getComponent().getClassName());
        assertEquals(1, BackendServer.store().posts.get(id).forwards);
    }
}
