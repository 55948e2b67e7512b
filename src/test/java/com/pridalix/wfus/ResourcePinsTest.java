package com.pridalix.wfus;

import static org.junit.Assert.assertEquals;

import org.robolectric.annotation.Config;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The resource numbers that the code uses as literals resolve to resources of their type. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class ResourcePinsTest {
    @Test
    public void pinnedNumbersResolveToTheirTypes() {
        assertEquals(androidx.lifecycle.viewmodel.savedstate.R.id.view_tree_saved_state_registry_owner, R.id.view_tree_saved_state_registry_owner);
        assertEquals(androidx.lifecycle.viewmodel.savedstate.R.id.view_tree_view_model_store_owner, R.id.view_tree_view_model_store_owner);
    }
}
