/* Stand-in for the no-ads purchase library: there is no store here, so nothing is ever bought. */
package dev.fep.noadslib;

public class NoAds {
    private static boolean purchased;

    /** Whether the no-ads purchase was made: false (unpaid) unless a test's own call set it. */
    public static boolean get() {
        return purchased;
    }

    /** For tests only: the app never calls it. */
    public static void set(boolean value) {
        purchased = value;
    }
}
