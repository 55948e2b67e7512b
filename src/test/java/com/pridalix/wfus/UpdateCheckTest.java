/*
 * Launches MainActivity with different latest-version values in the backend's store and looks for
 * an update prompt, a fragment tagged "dialog". The first test compares the app's own 4.4.0 with
 * 4.5.0 and reads the description the prompt shows. The second holds the store's lock while the
 * screen is set up, paused, saved and stopped, so the version answer can only arrive once the app
 * is in the background, and then expects the prompt to be showing after the screen restarts and
 * resumes.
 */
package com.pridalix.wfus;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.os.Bundle;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.pridalix.wfus.activity.MainActivity;
import com.pridalix.wfus.update.UpdateDiaLogFragment;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import backend.BackendServer;
import backend.Store;

/** At start the app asks VERSION_INFO and prompts for an update only when the server has a newer version. */
@RunWith(RobolectricTestRunner.class)
public class UpdateCheckTest extends WithBackend {

    /**
     * Puts the store back to 4.4.0 with no description so a later launch sees no prompt; this
     * method replaces WithBackend's leave, so it closes the screens itself.
     */
    @After
    public void leave() {
        BackendServer.store().latestVersion = "4.4.0";
        BackendServer.store().latestDescription = "";
        AppStart.closeAll();
    }

    /**
     * Null when no update prompt was added to the screen's fragment manager.
     */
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

    @Test
    public void promptsOnReturnWhenTheAnswerCameWhileTheAppWasInTheBackground() {
        BackendServer.store().latestVersion = "4.5.0";
        // A controller of its own rather than AppStart.launch, so the lifecycle can be stepped
        // through and restarted by hand.
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class);
        // The user leaves the app before the server answers (the store is held until then).
        synchronized (BackendServer.store()) {
            // The saved instance state puts the screen in the state where fragment commits are no
            // longer allowed, before the answer can come back.
            main.setup().pause().saveInstanceState(new Bundle()).stop();
        }
        AppStart.settle();
        main.restart().resume();
        AppStart.settle();
        Fragment prompt = prompt(main.get());
        assertNotNull("no prompt for 4.5.0 on return", prompt);
        assertTrue(((DialogFragment) prompt).getDialog().isShowing());
        // This controller's activity is taken to destroy here, since the test built it itself.
        main.pause().stop().destroy();
    }
}
