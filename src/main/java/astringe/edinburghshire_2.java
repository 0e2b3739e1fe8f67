/*
 * Stand-in for part of the ad SDK (com.telsavio; its core is missing from this tree and ad networks
 * are not rebuilt here): with no ad network behind it, no ad ever loads or shows. Only the members
 * this app calls.
 */
package astringe;

import com.telsavio.telsavio.ad.platform.telsavio.bean.TelsaVioPushBean;
import com.telsavio.telsavio.ad.platform.telsavio.bean.TelsavioSenseConfigBean;

import java.util.List;

/** The house-ad config: the house ads and which of them each platform shows, with weights. */
public class edinburghshire_2 {
    private List<TelsaVioPushBean> pushBeans;
    private List<TelsavioSenseConfigBean> senseConfigs;

    /** @return the house ads */
    public List<TelsaVioPushBean> benzoate() {
        return pushBeans;
    }

    /** @return the platforms' picks of house ads */
    public List<TelsavioSenseConfigBean> eltaza() {
        return senseConfigs;
    }
}
