package app.resources4;

import org.dordaza.w.R;

/** Resource ids of the input dialog. */
public final class ResourceIds {
    public static final class Layouts {
        public static final int dialog_input = R.layout.dialog_input;
    }

    public static final class Ids {
        public static final int close_button = R.id.close_button;
        public static final int input_field = R.id.input_field;
        public static final int confirm_button = R.id.confirm_button;
    }
}
