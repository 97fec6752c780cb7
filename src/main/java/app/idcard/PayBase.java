/*
 * Base Activity that shows short centered toasts. onCreate creates the Handler. showToast posts
 * each toast to that Handler, so the Runnable fields and subclasses can ask for a toast from any
 * thread and it is still shown on the thread that ran onCreate.
 */
package app.idcard;

import android.app.Activity;
import android.app.ProgressDialog;
import android.os.Bundle;
import android.os.Handler;
import android.view.Gravity;
import android.widget.Toast;

import app.text.codec.StringDecoder;
import app.text.codec.XorDecoder;

public class PayBase extends Activity {

    public ProgressDialog progressDialog;
    /**
     * Set only in onCreate, so a showToast call before onCreate finds a null handler.
     */
    public Handler handler;
    /**
     * Static, so a single callback is shared by every PayBase instance; nothing here assigns it.
     */
    public static TextCallback store;
    public String pendingMessage = "";

    public Runnable firstTask = new Runnable() {
        @Override
        public void run() {
            showToast(StringDecoder.decode(new byte[]{}, 118));
        }
    };

    public Runnable secondTask = new Runnable() {
        @Override
        public void run() {
            showToast(XorDecoder.decodeXor(new byte[]{}, 104));
        }
    };

    /**
     * pendingMessage is read when the task runs, not when it is created, so set the field before
     * posting or running this task.
     */
    public Runnable pendingTask = new Runnable() {
        @Override
        public void run() {
            showToast(pendingMessage);
        }
    };

    public void showToast(final String text) {
        // The toast is built inside the posted Runnable, with this Activity as its context, so
        // construction happens on the Handler's thread too.
        handler.post(new Runnable() {
            @Override
            public void run() {
                Toast toast = Toast.makeText(PayBase.this, text, Toast.LENGTH_SHORT);
                toast.setGravity(Gravity.CENTER, 0, 0);
                toast.show();
            }
        });
    }

    public interface TextCallback {
        void onText(String text);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        handler = new Handler();
    }

}
