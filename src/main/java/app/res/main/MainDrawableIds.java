/*
 * Holds eight drawable resource ids and aliases three of them for the dialog's message text, title
 * text and close button.
 */
package app.res.main;

public final class MainDrawableIds {
    public static final int drawableA        = 2131232231;

    public static final int drawableB        = 2131232227;

    public static final int drawableC        = 2131232233;

    public static final int drawableD        = 2131231046;

    public static final int drawableE        = 2131232209;

    public static final int drawableF        = 2131232210;

    public static final int drawableG        = 2131232198;

    public static final int drawableH        = 2131232214;

    /**
     * The other five constants have no alias and keep only their lettered names.
     */
    public static final int messageText = drawableE;
    public static final int dialogTitleText = drawableG;
    public static final int closeButton = drawableA;
}
