package com.milelia;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import sdkres.android.res.R;

@RunWith(RobolectricTestRunner.class)
public class PopupActivityTest {

    @Test
    public void closeAndSkipFinishThePopupButBackDoesNot() {
        PopupActivity popup = Robolectric.buildActivity(PopupActivity.class).setup().get();
        popup.onBackPressed();
        assertFalse(popup.isFinishing());

        popup.findViewById(R.id.btn_close).performClick();
        assertTrue(popup.isFinishing());

        PopupActivity skipped = Robolectric.buildActivity(PopupActivity.class).setup().get();
        skipped.findViewById(R.id.btn_skip).performClick();
        assertTrue(skipped.isFinishing());
    }
}
