package com.pridalix.wfus;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.appbar.AppBarLayout;
import com.pridalix.wfus.activity.common.SearchActivity;
import com.pridalix.wfus.activity.news.NewsDetailActivity;
import com.pridalix.wfus.constant.ApiConstant;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.HashMap;
import java.util.Map;

/**
 * Search from a module's list (one module's results), from a hub (its modules' results in tabs), from the
 * home page's header (the news) and from the home page's search box (community posts in their tab too).
 */
@RunWith(RobolectricTestRunner.class)
public class SearchJobTest extends WithBackend {

    /** Taps the screen's search button, searches for word and returns what the search screen then shows. */
    private static String search(Activity screen, int button, String word) {
        return AppStart.visibleTexts(searchScreen(screen, button, word).getWindow().getDecorView()).toString();
    }

    /** Taps the screen's search button and searches for word; the search screen. */
    private static Activity searchScreen(Activity screen, int button, String word) {
        AppStart.tap(screen.findViewById(button));
        Activity search = AppStart.openNext();
        searchFor(search, word);
        return search;
    }

    /** Searches the search screen for word. */
    private static void searchFor(Activity search, String word) {
        EditText box = search.findViewById(R.id.et_search);
        box.setText(word);
        box.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        AppStart.settle();
    }

    /** Opens the result tabs' popup and picks the tab at position. */
    private static void pickTab(Activity search, int position) {
        AppStart.tap(search.findViewById(R.id.iv_more));
        ViewGroup content = search.findViewById(android.R.id.content);
        View popup = content.getChildAt(content.getChildCount() - 1);
        AppStart.laidOut(search);
        RecyclerView tabs = popup.findViewById(R.id.recycler);
        AppStart.tap(tabs.findViewHolderForAdapterPosition(position).itemView);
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
    public void aModulesSearchOpenedWithoutASearchIndexFindsItsPosts() throws Exception {
        AppStart.launch();
        String phone = newUser();
        postResult(ApiConstant.PUBLISH_USER_GOODS, usedProductInLosAngeles("胡桃木书架 " + phone, "自提", "40", phone, "false", ""));
        Activity main = AppStart.relaunchInLosAngeles();
        // The module alone, without the searchIndex that the list's search button adds.
        Intent open = new Intent(main, SearchActivity.class);
        open.putExtra("modualsId", "used_product");
        Activity search = AppStart.open(open);
        searchFor(search, "胡桃木");
        String found = AppStart.visibleTexts(search.getWindow().getDecorView()).toString();
        assertTrue(found, found.contains("胡桃木书架 " + phone));
    }

    @Test
    public void theHomeHeadersSearchBoxFindsANewsItemThatOpens() throws Exception {
        Activity main = AppStart.launch();

        // Scrolled down to the news, the home page shows its header with the second search box.
        AppBarLayout bar = main.findViewById(R.id.app_bar);
        bar.setExpanded(false, false);
        AppStart.laidOut(main);
        AppStart.settle();
        assertEquals(View.VISIBLE, main.findViewById(R.id.ll_header_view).getVisibility());
        Activity search = searchScreen(main, R.id.tv_search2, "排期表");
        AppStart.tapText(search.findViewById(R.id.linearSingleResult), "移民局公布新一期排期表");
        Activity news = AppStart.openNext();
        assertEquals(NewsDetailActivity.class, news.getClass());
        assertEquals("505", news.getIntent().getStringExtra("id"));
        assertEquals("移民局公布新一期排期表", AppStart.text(news, R.id.tv_new_title));
    }

    @Test
    public void theHomeSearchBoxShowsACommunityTabForAMatchingPost() throws Exception {
        AppStart.launch();
        String phone = newUser();
        Map<String, String> post = new HashMap<>();
        post.put("citiesId", "11");
        post.put("communityType", "6");
        post.put("description", "周末一起遛狗 " + phone);
        post.put("tagsCategoryId", "1");
        post.put("isAll", "true");
        postResult(ApiConstant.COMMUNITY_ADD, post);
        Activity main = AppStart.relaunchInLosAngeles();

        Activity search = searchScreen(main, R.id.tv_search, "遛狗 " + phone);
        assertNotNull(AppStart.findText(search.findViewById(R.id.tab_indicator), "社区"));
        String found = AppStart.visibleTexts(search.getWindow().getDecorView()).toString();
        assertTrue(found, found.contains("周末一起遛狗 " + phone));
    }

    @Test
    public void theTabsPopupPicksATabOfALaterSearchWithMoreTabs() throws Exception {
        AppStart.launch();
        String phone = newUser();
        postResult(ApiConstant.PUBLISH_USER_GOODS, usedProductInLosAngeles("樱桃木餐桌 " + phone, "自提", "40", phone, "false", ""));
        Map<String, String> job = usedProductInLosAngeles("樱桃木家具厂木工 " + phone, "全职", "3000", phone, "false", "");
        job.put("modulesCode", "recruit_mjzp");
        postResult(ApiConstant.PUBLISH_JOB, job);
        Activity main = AppStart.relaunchInLosAngeles();

        // The table alone: two tabs (all, the used goods).
        Activity search = searchScreen(main, R.id.tv_search, "餐桌 " + phone);
        pickTab(search, 1);
        // Both posts: three tabs; the popup picks the last.
        searchFor(search, "樱桃木");
        pickTab(search, 2);
        assertEquals(2, ((ViewPager2) search.findViewById(R.id.viewPager)).getCurrentItem());
    }
}
