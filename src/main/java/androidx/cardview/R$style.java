/*
 * Groups int constants for card view styles, and a private constructor stops the class from being
 * instantiated.
 */
package androidx.cardview;

public final class R$style {
    public static final int Base_CardView = 2131886096;
    public static final int CardView = 2131886307;
    public static final int CardView_Dark = 2131886308;
    public static final int CardView_Light = 2131886309;

    private R$style() {
    }
}
