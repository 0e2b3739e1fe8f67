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
