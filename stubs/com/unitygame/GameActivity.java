// Stand-in for the game engine's player activity: a plain Activity showing a plain view.
package com.unitygame;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.FrameLayout;
import android.widget.TextView;

public class GameActivity extends Activity {
    private String prjid = "";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        FrameLayout root = new FrameLayout(this);
        TextView view = new TextView(this);
        view.setText(getClass().getSimpleName());
        root.addView(view);
        setContentView(root);
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
    }

    /** The game project's id, set by the engine; empty when none is set. */
    public String getPrjid() {
        return prjid;
    }
}
