/*
 * Each link is resolved through the package manager the way the system resolves it, and the test
 * then opens the activity it resolves to. That activity must finish at once after starting the
 * detail screen the link names, with the link's id passed along.
 */
package com.pridalix.wfus.activity.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;

import com.pridalix.wfus.AppStart;
import com.pridalix.wfus.WithBackend;
import com.pridalix.wfus.activity.community.CommunityDetailActivity;
import com.pridalix.wfus.activity.news.NewsDetailActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** A link (the package name as its scheme, with id and modualsId) opens the detail that it names. */
@RunWith(RobolectricTestRunner.class)
public class DeepLinkTest extends WithBackend {

    @Test
    public void aLinkOpensTheDetailItNames() {
        Application app = RuntimeEnvironment.getApplication();
        AppStart.launch();
        // Each row holds the modualsId, the id and the detail class the link must start.
        Object[][] links = {{"used_product", "5", DetailActivity3_2.class},
                {"detail_newsDetail", "6", NewsDetailActivity.class},
                {"detail_communityDetail", "7", CommunityDetailActivity.class}};
        for (Object[] l : links) {
            Intent link = new Intent(Intent.ACTION_VIEW, Uri.parse("com.pridalix.wfus://detail?id=" + l[1] + "&modualsId=" + l[0]))
                    .addCategory(Intent.CATEGORY_BROWSABLE);
            // Because the intent carries BROWSABLE and MATCH_DEFAULT_ONLY is used, only a filter
            // that declares both BROWSABLE and DEFAULT can match, as for a link tapped in a
            // browser.
            ResolveInfo target = app.getPackageManager().resolveActivity(link, PackageManager.MATCH_DEFAULT_ONLY);
            assertTrue(target.activityInfo.exported);
            // Setting the resolved class makes the intent explicit, so the entry activity actually
            // runs.
            assertTrue(AppStart.open(link.setClassName(app, target.activityInfo.name)).isFinishing());
            // Each call takes the next intent from the started queue, so every pass of the loop
            // checks its own forward.
            Intent opened = shadowOf(app).getNextStartedActivity();
            assertEquals(((Class<?>) l[2]).getName(), opened.getComponent().getClassName());
            assertEquals(l[1], opened.getStringExtra("id"));
        }
    }
}
