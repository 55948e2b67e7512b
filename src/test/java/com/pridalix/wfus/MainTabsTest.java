/*
 * Drives the main screen through its bottom tab bar and its centre + button. assertTab checks both
 * the tab AppStart reports as selected and the class of the fragment shown, so the highlight and
 * the content must agree. The tab test visits each tab in turn and returns to home. The plus test
 * opens the publish dialog and follows one group that starts an activity and one that drops down a
 * popup of kinds, reading the started intents from the application shadow.
 */
package com.pridalix.wfus;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.widget.PopupWindow;

import androidx.recyclerview.widget.RecyclerView;

import com.pridalix.wfus.activity.home.localservices.LocalServicesActivity;
import com.pridalix.wfus.activity.publish.PublishActivity3;
import com.pridalix.wfus.fragment.HomeFragment;
import com.pridalix.wfus.fragment.MessageFragment;
import com.pridalix.wfus.fragment.MyFragment;
import com.pridalix.wfus.fragment.community.CommunityFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** The app opens on the home tab; the four tabs and the centre + button. */
@RunWith(RobolectricTestRunner.class)
public class MainTabsTest extends WithBackend {

    private static void assertTab(Activity main, String name, Class<?> fragment) {
        // name is the tab's label as AppStart reads it.
        assertEquals(name, AppStart.selectedTab(main));
        assertEquals(fragment, AppStart.shownTab(main).getClass());
    }

    @Test
    public void opensOnHomeAndSwitchesTabs() {
        Activity main = AppStart.launch();
        assertTab(main, "首页", HomeFragment.class);
        AppStart.tap(main.findViewById(R.id.rl_information));
        assertTab(main, "社区", CommunityFragment.class);
        AppStart.tap(main.findViewById(R.id.ll_messages));
        assertTab(main, "消息", MessageFragment.class);
        AppStart.tap(main.findViewById(R.id.ll_services));
        assertTab(main, "我的", MyFragment.class);
        AppStart.tap(main.findViewById(R.id.rl_page));
        assertTab(main, "首页", HomeFragment.class);
    }

    @Test
    public void plusButtonOpensThePublishChoices() {
        Activity main = AppStart.launch();
        AppStart.tap(main.findViewById(R.id.tab_more_iv));
        // This is the dialog the + tap just showed, as it is the most recent.
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        RecyclerView groups = dialog.findViewById(R.id.recycler);
        // There are eight publish groups; the positions tapped below depend on this order.
        assertEquals(8, groups.getAdapter().getItemCount());

        // 本地服务 opens the local services directory.
        AppStart.tap(groups.findViewHolderForAdapterPosition(7).itemView);
        // getNextStartedActivity removes the intent it returns, so the check after the housing tap
        // sees only the intent that tap started.
        assertEquals(LocalServicesActivity.class.getName(),
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getComponent().getClassName());

        // 房屋租售 drops down its kinds; 房屋出租 opens the housing publish form for lease_fwcz.
        AppStart.tap(groups.findViewHolderForAdapterPosition(1).itemView);
        // Group 1 shows a popup of kinds instead of starting an activity.
        PopupWindow kinds = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(kinds.isShowing());
        RecyclerView list = (RecyclerView) kinds.getContentView();
        assertEquals(4, list.getAdapter().getItemCount());
        // A view holder exists only for a row already laid out, so the popup's list must have been
        // laid out when it was shown.
        View rent = list.findViewHolderForAdapterPosition(0).itemView;
        AppStart.tap(rent);
        android.content.Intent publish = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(PublishActivity3.class.getName(), publish.getComponent().getClassName());
        // The id extra carries the module code that the publish form is for.
        assertEquals("lease_fwcz", publish.getStringExtra("id"));
    }
}
