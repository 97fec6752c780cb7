// Stand-in for androidx.constraintlayout.widget.ConstraintLayout (an AAR): a layout that stacks its children like a FrameLayout.
package androidx.constraintlayout.widget;

import android.content.Context;
import android.widget.FrameLayout;

public class ConstraintLayout extends FrameLayout {

    public ConstraintLayout(Context context) {
        super(context);
    }
}
