/*
 * A dialog that builds its own view with a text field, a confirm image and a close image, and
 * passes non-empty text to one listener. onCreate wires the views, sizes the window and lets an
 * outside touch cancel it. Confirm calls the listener but does not dismiss, so closing is left to
 * the listener or to the close image.
 */
package app.sdk.bridge;

import android.animation.ObjectAnimator;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Toast;

import app.text.codec.StringDecoder;
import app.text.codec.XorDecoder;
import app.resources4.ResourceIds;

public class InputDialog extends Dialog implements View.OnClickListener {
    public ImageView closeButton;
    public ImageView confirmButton;
    public EditText inputField;
    public OnConfirmListener listener;
    public LayoutInflater inflater;

    public interface OnConfirmListener {
        void onConfirm(String input);
    }

    /**
     * Views are built only in onCreate, so every view field stays null until the dialog is first
     * shown.
     */
    public InputDialog(Context context) {
        super(context);
    }

    public InputDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    public InputDialog(Context context, boolean cancelable, DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
    }

    public void initViews() {
        Context context = getContext();
        context.getPackageName();
        inflater = (LayoutInflater) context.getSystemService(XorDecoder.decodeXor(new byte[]{}, 39));
        // Inflated with no parent, so the root's own layout size is not applied; setWidthRatio
        // sizes the window instead.
        ViewGroup rootView = (ViewGroup) inflater.inflate(ResourceIds.Layouts.dialog_input, null);
        
        closeButton = (ImageView) rootView.findViewById(ResourceIds.Ids.close_button);
        inputField = (EditText) rootView.findViewById(ResourceIds.Ids.input_field);
        confirmButton = (ImageView) rootView.findViewById(ResourceIds.Ids.confirm_button);

        confirmButton.setOnClickListener(this);
        closeButton.setOnClickListener(this);
        setContentView(rootView);
        getWindow().setBackgroundDrawableResource(android.R.color.transparent);
    }

    /**
     * Needs the window of a created dialog. Example: ratio 0.9f on a 1080-pixel-wide screen gives
     * 971, not 972, since 0.9f is slightly below 0.9 and the cast truncates.
     */
    public void setWidthRatio(float ratio) {
        Window window = getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        double screenWidth = getContext().getResources().getDisplayMetrics().widthPixels;
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        params.width = (int) (screenWidth * ratio);
        window.setAttributes(params);
    }

    public void setOnConfirmListener(OnConfirmListener confirmListener) {
        this.listener = confirmListener;
    }

    @Override
    public void onClick(View view) {
        // The fade from alpha 0 to 1 over 300 ms runs on every click before the id check, so it
        // plays even when empty input is rejected.
        ObjectAnimator animator = ObjectAnimator.ofFloat(view, View.ALPHA, 0.0f, 1.0f).setDuration(300L);
        animator.start();
        if (view.getId() == ResourceIds.Ids.confirm_button) {
            String inputText = inputField.getText().toString();
            // Only empty text is rejected; whitespace such as "  " passes and reaches the
            // listener.
            if (TextUtils.isEmpty(inputText)) {
                Toast.makeText(getContext(), StringDecoder.decode(new byte[]{}, 103), Toast.LENGTH_SHORT).show();
                return;
            }
            // With no listener the text is dropped and the dialog stays open.
            if (listener != null) {
                listener.onConfirm(inputText);
            }
        } else if (view.getId() == ResourceIds.Ids.close_button) {
            dismiss();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initViews();
        setWidthRatio(0.9f);
        setCanceledOnTouchOutside(true);
    }
}
