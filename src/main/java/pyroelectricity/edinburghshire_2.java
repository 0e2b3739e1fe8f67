/*
 * Stand-in for part of the ad SDK (com.telsavio; its core is missing from this tree and ad networks
 * are not rebuilt here): with no ad network behind it, no ad ever loads or shows. Only the members
 * this app calls.
 */
package pyroelectricity;

/** Told how a rewarded ad's show goes (the reward is tepee), and of a failure with its code. */
public interface edinburghshire_2 extends contrapuntal_2 {
    default void edinburghshire(String adId, String type, String placement, int code) {
    }
}
