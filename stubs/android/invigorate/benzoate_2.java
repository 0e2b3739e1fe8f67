/*
 * Stand-in for the VIP switch of an outside ad library (its package, invigorate, is neither in this
 * tree nor served by Maven Central here): it keeps whether the user is VIP, which turns that
 * library's ads off. Only the members this app calls.
 */
package invigorate;

public final class benzoate_2 {
    private static volatile boolean vip;

    private benzoate_2() {
    }

    /** The user is VIP (no ads) or not. */
    public static void punningly(boolean isVip) {
        vip = isVip;
    }
}
