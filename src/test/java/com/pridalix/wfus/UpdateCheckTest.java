package com.pridalix.wfus;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import android.app.Activity;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.pridalix.wfus.update.UpdateDiaLogFragment;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import backend.BackendServer;
import backend.Store;

/** Job 7: at start the app asks VERSION_INFO and prompts for an update only when the server has a newer version. */
@RunWith(RobolectricTestRunner.class)
public class UpdateCheckTest extends WithBackend {

    @After
    public void leave() {
        BackendServer.store().latestVersion = "4.4.0";
        BackendServer.store().latestDescription = "";
        AppStart.closeAll();
    }

    private static Fragment prompt(Activity main) {
        return ((FragmentActivity) main).getSupportFragmentManager().findFragmentByTag("dialog");
    }

    @Test
    public void promptsOnlyForANewerVersion() {
        Store server = BackendServer.store();
        server.latestVersion = "4.4.0";
        assertNull("4.4.0 is the app's own version", prompt(AppStart.launch()));
        AppStart.closeAll();

        server.latestVersion = "4.5.0";
        server.latestDescription = "修复已知问题";
        Fragment prompt = prompt(AppStart.launch());
        assertNotNull("no prompt for 4.5.0", prompt);
        assertEquals(UpdateDiaLogFragment.class, prompt.getClass());
        assertEquals("修复已知问题", ((TextView) prompt.getView().findViewById(R.id.tv_content)).getText().toString().trim());
    }
}
