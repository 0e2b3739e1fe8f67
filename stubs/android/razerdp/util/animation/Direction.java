/*
 * Stand-in for BasePopup's animation Direction (io.github.razerdp:BasePopup is not served by Maven
 * Central here), with only the members this app calls.
 */
package razerdp.util.animation;

public enum Direction {
    BOTTOM
}
