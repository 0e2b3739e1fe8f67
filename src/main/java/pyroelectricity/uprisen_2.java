/*
 * Stand-in for part of the ad SDK (com.telsavio; its core is missing from this tree and ad networks
 * are not rebuilt here): with no ad network behind it, no ad ever loads or shows. Only the members
 * this app calls.
 */
package pyroelectricity;

/** An app's listener of rewarded-ad loads. */
public interface uprisen_2 extends benzoate_2 {
}
