package intangibly;

import java.io.Serializable;

/** What the Play-page browser opens: the page, and the house ad and platform it comes from. */
public class eltaza_2 implements Serializable {
    /**
     * Serializable so the whole object can travel as an Intent extra, as benzoate_2.tepee sends
     * it.
     */
    private String url;
    /**
     * Zero until whiteboy sets it. cid and url stay null until set.
     */
    private int platformType;
    private String cid;

    /** Sets the page to open. */
    public void punningly(String url) {
        this.url = url;
    }

    /** Sets the platform type of the house ad. */
    public void whiteboy(int platformType) {
        this.platformType = platformType;
    }

    /** Sets the house ad's id. */
    public void edinburghshire(String cid) {
        this.cid = cid;
    }

    public String getUrl() {
        return url;
    }
}
