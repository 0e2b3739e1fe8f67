package pyroelectricity;

/** Told how a rewarded ad's show goes (the reward is tepee), and of a failure with its code. */
public interface edinburghshire_2 extends contrapuntal_2 {
    default void edinburghshire(String adId, String type, String placement, int code) {
    }
}
