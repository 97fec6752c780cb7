package app.res;

import org.dordaza.w.R;

/** String resource ids of the exit notice. */
public final class StringIds {
    public static final int exitNoticeText = R.string.exit_notice_text;
}
