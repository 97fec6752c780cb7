package com.app.ads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.sdk.facade.SdkFacade;

import org.dordaza.w.AppActivity;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import ad.base.adapter.AdManager2;
import ad.base.adapter.AdRequest;
import ad.base.adapter.BaseAdAdapter;
import app.ads.nativead.GdtSdkInitializer;

@RunWith(RobolectricTestRunner.class)
public class AdNetworkAdapterTest {

    @Test
    public void loadedAsAPluginItStartsTheNetworkAndLoadsForTheGame() {
        Robolectric.buildActivity(AppActivity.class).setup();
        AdManager2 manager = AdManager2.sharedInstance();
        manager.plugins.clear();
        GdtSdkInitializer.initialized = false;

        manager.loadPlugin(AdNetworkAdapter.class.getName());
        BaseAdAdapter adapter = manager.plugins.get(manager.plugins.size() - 1);
        assertTrue(adapter instanceof AdNetworkAdapter);

        // Every key of the network's settings is hidden (""), so one value is both the adapter's name and the app id.
        assertEquals(1, SdkFacade.submitIfValid("{\"\":\"\"}"));
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(GdtSdkInitializer.initialized);

        // A request of no type (the type names compared are hidden) goes to the splash manager, which loads it.
        SdkFacade.setEndpoint("{\"\":\"81\",\"slotId\":\"splash-81\"}");
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(AdRequest.STATE_LOADED, manager.getAdById(81).getState());
    }
}
