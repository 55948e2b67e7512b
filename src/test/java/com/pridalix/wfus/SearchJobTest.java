package com.pridalix.wfus;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import com.google.android.material.appbar.AppBarLayout;
import com.pridalix.wfus.constant.ApiConstant;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Map;

/**
 * Search from a module's list (one module's results), from a hub (its modules' results in tabs) and from the
 * home page's header (every module's results in one list).
 */
@RunWith(RobolectricTestRunner.class)
public class SearchJobTest extends WithBackend {

    /** Taps the screen's search button, searches for word and returns what the search screen then shows. */
    private static String search(Activity screen, int button, String word) {
        AppStart.tap(screen.findViewById(button));
        Activity search = AppStart.openNext();
        EditText box = search.findViewById(R.id.et_search);
        box.setText(word);
        box.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        AppStart.settle();
        return AppStart.visibleTexts(search.getWindow().getDecorView()).toString();
    }

    @Test
    public void aModuleAndAHubFindTheirPosts() throws Exception {
        AppStart.launch();
        String phone = newUser();
        postResult(ApiConstant.PUBLISH_USER_GOODS, usedProductInLosAngeles("橡木书桌", "自提", "40", phone, "false", ""));
        Map<String, String> job = usedProductInLosAngeles("美甲师 " + phone, "全职", "3000", phone, "false", "");
        job.put("modulesCode", "recruit_mjzp");
        postResult(ApiConstant.PUBLISH_JOB, job);
        Activity main = AppStart.relaunchInLosAngeles();

        AppStart.tapText(main.findViewById(R.id.recycler1), "二手物品");
        String found = search(AppStart.openNext(), R.id.iv_search, "橡木");
        assertTrue(found, found.contains("橡木书桌"));

        AppStart.tapText(main.findViewById(R.id.recycler1), "求职招聘");
        found = search(AppStart.openNext(), R.id.tv_search, "美甲师");
        assertTrue(found, found.contains("美甲师 " + phone));
    }

    @Test
    public void theHomeHeadersSearchBoxFindsPostsOfEveryModule() throws Exception {
        AppStart.launch();
        String phone = newUser();
        postResult(ApiConstant.PUBLISH_USER_GOODS, usedProductInLosAngeles("胡桃木衣柜", "自提", "80", phone, "false", ""));
        Activity main = AppStart.relaunchInLosAngeles();

        // Scrolled down to the news, the home page shows its header with the second search box.
        AppBarLayout bar = main.findViewById(R.id.app_bar);
        bar.setExpanded(false, false);
        AppStart.laidOut(main);
        AppStart.settle();
        assertEquals(View.VISIBLE, main.findViewById(R.id.ll_header_view).getVisibility());
        String found = search(main, R.id.tv_search2, "胡桃木");
        assertTrue(found, found.contains("胡桃木衣柜"));
    }
}
