package com.app.dialog;

import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.ui.dialog.OrderDb;

@RunWith(RobolectricTestRunner.class)
public class DialogActivityTest {

    @Test
    public void openButtonShowsTheDialog() {
        DialogActivity activity = Robolectric.buildActivity(DialogActivity.class).setup().get();
        activity.findViewById(OrderDb.OPEN_BUTTON).performClick();
        assertTrue(activity.adialog.isShowing());
        activity.adialog.dismiss();
    }
}
