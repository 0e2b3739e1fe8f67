package pyroelectricity;

/**
 * Told how a full-screen ad's show goes: failed (uprisen), shown (whiteboy), closed (punningly),
 * opened (opportunist), rewarded (tepee).
 */
public interface contrapuntal_2 {
    void uprisen(String adId, String type, String error);

    void whiteboy(String adId, String type, String adPlacement);

    void punningly(String adId, String type, String placement);

    /**
     * Opened and rewarded have empty defaults, so a listener need only implement failed, shown and
     * closed.
     */
    default void opportunist(String adId, String type, String placement) {
    }

    default void tepee(String adId, String type, String placement) {
    }
}
