package com.pridalix.wfus;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.content.res.Resources;

import org.robolectric.RuntimeEnvironment;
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
        Resources res = RuntimeEnvironment.getApplication().getResources();
        assertEquals(androidx.lifecycle.viewmodel.savedstate.R.id.view_tree_saved_state_registry_owner, R.id.view_tree_saved_state_registry_owner);
        assertEquals(androidx.lifecycle.viewmodel.savedstate.R.id.view_tree_view_model_store_owner, R.id.view_tree_view_model_store_owner);
        for (int mipmap : new int[]{0x7f0f00c6, 0x7f0f01af, 0x7f0f01b7, 0x7f0f01db, 0x7f0f01fe}) {
            assertEquals("mipmap", res.getResourceTypeName(mipmap));
            assertNotNull(res.getDrawable(mipmap, null));
        }
    }
}
