/*
 * Three int constants, likewise set in a static initializer rather than inlined as compile-time
 * constants.
 */
package app.resources;

public final class IdResources {
    public static final int firstId;
    public static final int secondId;
    public static final int thirdId;

    static {
        firstId = 2131361794;
        secondId = 2131361826;
        thirdId = 2131361838;
    }
}
