/*
 * Four int constants set in a static initializer, so they are not compile-time constants and are
 * read at run time rather than inlined.
 */
package app.resources;

public final class DrawableIds {
    public static final int firstDrawable;
    public static final int fourthDrawable;
    public static final int secondDrawable;
    public static final int thirdDrawable;

    static {
        firstDrawable = 2130837526;
        secondDrawable = 2130837527;
        thirdDrawable = 2130837528;
        fourthDrawable = 2130837529;
    }
}
