/*
 * Holds one animation resource id under two names, with dialog_anim equal to animA.
 */
package app.agreement;

public final class AnimIds {
    public static final int animA = 2131690223;

    public static final int dialog_anim = animA;
}
