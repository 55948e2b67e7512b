package com.pridalix.wfus.activity.home;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.pridalix.wfus.AppStart;
import com.pridalix.wfus.R;
import com.pridalix.wfus.WithBackend;
import com.pridalix.wfus.activity.home.localservices.LocalServicesSearchActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;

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
}
