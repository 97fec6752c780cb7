package app.sdk.bridge;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.widget.EditText;
import android.widget.ImageView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.resources4.ResourceIds;

@RunWith(RobolectricTestRunner.class)
public class InputDialogTest {

    @Test
    public void confirmHandsOnTheTypedTextAndRefusesAnEmptyOne() {
        InputDialog dialog = new InputDialog(RuntimeEnvironment.getApplication());
        final String[] confirmed = new String[1];
        dialog.setOnConfirmListener(input -> confirmed[0] = input);
        dialog.inputField = new EditText(dialog.getContext());
        ImageView confirm = new ImageView(dialog.getContext());
        confirm.setId(ResourceIds.Ids.confirm_button);

        dialog.onClick(confirm);
        assertNull(confirmed[0]);

        dialog.inputField.setText("CODE-42");
        dialog.onClick(confirm);
        assertEquals("CODE-42", confirmed[0]);
    }
}
