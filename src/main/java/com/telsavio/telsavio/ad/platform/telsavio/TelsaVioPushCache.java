/*
 * Process-wide store of push ad beans and per-platform configs, plus per-ad show, click and
 * last-show counters persisted in YoloCache. update replaces both lists from a fresh config, and
 * getBeansForPlatform joins them by ad id, copying each configured weight onto the bean.
 * loadLocalBeans falls back to a persisted config when the list is empty. canShow checks the
 * counters that recordShow and addClickCount increase, keyed by the cache prefix,
 * buildKey(platformType, adId) and a TelsaVioConstants suffix.
 */
package com.telsavio.telsavio.ad.platform.telsavio;

import android.content.Context;

import com.telsavio.telsavio.ad.platform.telsavio.bean.TelsaVioPlatformConfig;
import com.telsavio.telsavio.ad.platform.telsavio.bean.TelsaVioPushBean;
import com.telsavio.telsavio.ad.platform.telsavio.bean.TelsavioSenseConfigBean;
import com.telsavio.telsavio.server.railing_2;
import com.telsavio.telsavio.util.tepee_2;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class TelsaVioPushCache {

    /**
     * Both lists are locked on themselves by getPlatformConfigs, getBeansForPlatform and update,
     * and update clears and refills them in place.
     */
    private List<TelsaVioPushBean> pushBeans = Collections.synchronizedList(new ArrayList<TelsaVioPushBean>());
    private List<TelsavioSenseConfigBean> senseConfigs = Collections.synchronizedList(new ArrayList<TelsavioSenseConfigBean>());
    private pyroelectricity.contrapuntal_2 config;
    private long lastUpdate;
    /**
     * Once set, this makes markRequested return at once for the rest of this instance's life.
     */
    private boolean requested;
    private static final String LOCAL_CONFIG_KEY = "file_key_telsavio_push_local_config";

    private List<TelsaVioPlatformConfig> getPlatformConfigs(int platformId) {
        synchronized (senseConfigs) {
            if (senseConfigs == null) {
                return null;
            }
            for (int i = 0; i < senseConfigs.size(); i++) {
                if (senseConfigs.get(i).getPlatformId() == platformId) {
                    return senseConfigs.get(i).getPlafromConfigs();
                }
            }
            return null;
        }
    }

    /**
     * The holder class builds the instance on first access, so no state exists before the first
     * getInstance call.
     */
    public static synchronized TelsaVioPushCache getInstance() {
        return SingletonHolder.INSTANCE;
    }

    private void addShowCount(String key) {
        String prefix = com.telsavio.telsavio.cache.punningly_2.uprisen;
        // Read-then-write of the stored count: a key never seen reads 0 and is stored as 1.
        com.bribeza.cache.storage.YoloCache.put(prefix + key + TelsaVioConstants.SHOW_COUNT_SUFFIX, getShowCount(key) + 1);
    }

    private void recordLastShowTime(String key) {
        com.bribeza.cache.storage.YoloCache.put(com.telsavio.telsavio.cache.punningly_2.uprisen + key + TelsaVioConstants.LAST_SHOW_TIME_SUFFIX, System.currentTimeMillis());
    }

    private int getClickCount(String key) {
        return com.bribeza.cache.storage.YoloCache.getInt(com.telsavio.telsavio.cache.punningly_2.uprisen + key + TelsaVioConstants.CLICK_COUNT_SUFFIX, 0);
    }

    public pyroelectricity.contrapuntal_2 getConfig() {
        return config;
    }

    public void preloadLogos(Context context) {
        if (pushBeans == null || pushBeans.size() == 0) {
            return;
        }
        for (int i = 0; i < pushBeans.size(); i++) {
            TelsaVioPushBean bean = pushBeans.get(i);
            tepee_2.mismanagement(context, bean.getLogoUrl(), true);
        }
    }

    public int getShowCount(String key) {
        return com.bribeza.cache.storage.YoloCache.getInt(com.telsavio.telsavio.cache.punningly_2.uprisen + key + TelsaVioConstants.SHOW_COUNT_SUFFIX, 0);
    }

    public void addClickCount(String key) {
        String prefix = com.telsavio.telsavio.cache.punningly_2.uprisen;
        com.bribeza.cache.storage.YoloCache.put(prefix + key + TelsaVioConstants.CLICK_COUNT_SUFFIX, getClickCount(key) + 1);
    }

    public void recordShow(String key) {
        recordLastShowTime(key);
        addShowCount(key);
    }

    public void setConfig(pyroelectricity.contrapuntal_2 config) {
        this.config = config;
    }

    /**
     * Checks interval, then shows, then clicks, and stops at the first limit hit. For example,
     * canShow(3, "abc", 0.0, 1, 1) fails once key 3_abc has one recorded show or one recorded
     * click.
     */
    public boolean canShow(int platformType, String adId, double interval, int maxShowCount, int maxClickCount) {
        String key = buildKey(platformType, adId);
        if (!isIntervalPassed(key, interval)) {
            return false;
        }
        int showCount = getShowCount(key);
        if (showCount >= maxShowCount) {
            return false;
        }
        int clickCount = getClickCount(key);
        if (clickCount >= maxClickCount) {
            return false;
        }
        return true;
    }

    public String buildKey(int platformType, String adId) {
        // No escaping is applied: platform 3 with ad id abc gives 3_abc.
        return platformType + "_" + adId;
    }

    public List<TelsaVioPushBean> getBeansForPlatform(int platformId) {
        List<TelsaVioPlatformConfig> configs = getPlatformConfigs(platformId);
        if (configs == null || configs.size() == 0) {
            return null;
        }
        List<TelsaVioPushBean> list = new ArrayList<>();
        synchronized (pushBeans) {
            if (pushBeans == null || pushBeans.size() == 0) {
                return null;
            }
            for (int i = 0; i < configs.size(); i++) {
                for (int j = 0; j < pushBeans.size(); j++) {
                    TelsaVioPushBean bean = pushBeans.get(j);
                    // Configs drive the order of the result, and a bean matching two configs is
                    // added twice. setWeight writes to the shared bean, so every holder of that
                    // bean sees the last matching config's weight.
                    if (configs.get(i).getAdId().equals(bean.getCid())) {
                        bean.setWeight(configs.get(i).getWeight());
                        list.add(bean);
                    }
                }
            }
            return list;
        }
    }

    public void markRequested(Context context) {
        if (requested) {
            return;
        }
        // The flag is set first, so later calls from loadLocalBeans and TelsaVioLoader do no
        // further work.
        requested = true;
        Map<String, String> params = new HashMap<>();
        params.put("count", "10");
    }

    public boolean isIntervalPassed(String key, double interval) {
        long lastShowTime = com.bribeza.cache.storage.YoloCache.getLong(com.telsavio.telsavio.cache.punningly_2.uprisen + key + TelsaVioConstants.LAST_SHOW_TIME_SUFFIX, 0L);
        // interval is in minutes, so 2.0 gives 120000 ms. A key with no stored time reads 0 and
        // passes for any positive interval; an interval of 0 passes as soon as one millisecond has
        // elapsed since the last show.
        if ((System.currentTimeMillis() - lastShowTime) > (long) (interval * 60 * 1000)) {
            return true;
        }
        return false;
    }

    public List<TelsaVioPushBean> loadLocalBeans(Context context) {
        // A non-empty in-memory list is returned as the live shared list, not a copy, so callers
        // that remove entries must copy it first.
        if (pushBeans != null && pushBeans.size() > 0) {
            return pushBeans;
        }
        markRequested(context);

        railing_2 bean = com.bribeza.cache.storage.YoloCache.getWithDefault(LOCAL_CONFIG_KEY, null, railing_2.class);
        if (bean == null) {
            return pushBeans;
        }
        if (bean.benzoate == null || bean.benzoate.size() <= 0) {
            return pushBeans;
        }
        // The persisted list replaces the field outright instead of being added to the existing
        // synchronized list.
        pushBeans = bean.benzoate;
        return pushBeans;
    }

    public void update(astringe.edinburghshire_2 telsaVioConfigBeans) {
        synchronized (pushBeans) {
            // A null argument, or one with a null list, leaves that list empty rather than
            // unchanged.
            if (pushBeans != null) {
                pushBeans.clear();
            } else {
                pushBeans = Collections.synchronizedList(new ArrayList<TelsaVioPushBean>());
            }
            if (telsaVioConfigBeans != null && telsaVioConfigBeans.benzoate() != null) {
                pushBeans.addAll(telsaVioConfigBeans.benzoate());
            }
        }
        synchronized (senseConfigs) {
            if (senseConfigs != null) {
                senseConfigs.clear();
            } else {
                senseConfigs = Collections.synchronizedList(new ArrayList<TelsavioSenseConfigBean>());
            }
            if (telsaVioConfigBeans != null && telsaVioConfigBeans.eltaza() != null) {
                senseConfigs.addAll(telsaVioConfigBeans.eltaza());
            }
        }
    }

    private TelsaVioPushCache() {
    }

    private static class SingletonHolder {
        private static final TelsaVioPushCache INSTANCE = new TelsaVioPushCache();
    }
}
