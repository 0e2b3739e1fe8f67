/*
 * Abstract manager for one ad type: it builds ad platforms from cloud config, keeps that type's ad
 * beans and listeners, and decides whether a load may start. canLoad requires ads allowed, a
 * platform list, 500 ms since lastRequestTime and a cache that is not full. loadAd gets a bean
 * from the subclass and starts its load. Notifications iterate over a snapshot, and each cloud
 * config update rebuilds the platforms through refreshPlatforms.
 */
package com.telsavio.telsavio.ad.manager;

import android.content.Context;

import androidx.annotation.NonNull;

import com.telsavio.telsavio.ad.bean.AdBean;
import com.telsavio.telsavio.TelsavioSdk;
import com.telsavio.telsavio.cloud.CloudConfigManager;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public abstract class AdManager<T extends AdBean> {

	/**
	 * Set once in the constructor; getPlatformConfigs uses it to pick the config list that feeds
	 * the platforms.
	 */
	private int adType;
	/**
	 * May be null until a subclass fills it; the methods here check for null or empty before
	 * touching it.
	 */
	public List<AdBean> adList;
	public List<pyroelectricity.benzoate_2> listeners;
	List<com.telsavio.telsavio.ad.platform.benzoate_2> platforms;
	/**
	 * This class only reads it, in the 500 ms throttle of canLoad.
	 */
	long lastRequestTime;

    AdManager(int adType) {
        this.adType = adType;
        // The abstract createPlatform runs here, before the subclass's field initializers and
        // constructor body, so it must not depend on subclass state.
        initPlatforms();
    }

    /**
     * Prunes as it counts: unavailable beans are released and removed, and only available beans
     * with status 100001 count. With a cache size of 2 and beans [available 100001, available
     * other status, unavailable], the last is removed, the count is 1, and the result is false.
     */
    private boolean isCacheFull(Context context) {
        if (adList == null || adList.size() == 0) {
            return false;
        }
        synchronized (this.adList) {
            Iterator<AdBean> iterator = adList.iterator();
            int availableSize = 0;
            while (iterator.hasNext()) {
                AdBean next = iterator.next();
                if (!next.isAvailable(context)) {
                    next.release(context, false);
                    iterator.remove();
                } else {
                    if (next.getStatus() != 100001) {
                        continue;
                    }
                    availableSize++;
                }
            }
            if (availableSize >= getCacheSize()) {
                return true;
            }
        }
        return false;
    }

    public void removeListener(pyroelectricity.benzoate_2 callback) {
        if (listeners == null) {
            return;
        }
        synchronized (listeners) {
            if (listeners.contains(callback)) {
                listeners.remove(callback);
            }
        }
    }

    public void addListener(pyroelectricity.benzoate_2 callback) {
        if (null == listeners) {
            listeners = Collections.synchronizedList(new ArrayList<pyroelectricity.benzoate_2>());
        }
        synchronized (listeners) {
            if (listeners.contains(callback)) {
                return;
            }
            listeners.add(callback);
        }
    }

    public void removeAd(Context context, AdBean adBean, boolean destroy) {
        if (adList == null || adList.size() == 0) {
            return;
        }
        synchronized (adList) {
            // Checked again under the lock because the list may empty between the unlocked check
            // and acquiring the lock.
            if (adList.size() > 0) {
                adBean.release(context, destroy);
                adList.remove(adBean);
            }
        }
    }

    void notifyListeners(Context context, String adSource, String cacheKey, int status, String placementId, String message) {
        if (listeners == null) {
            return;
        }
        // Notifying a copy lets callbacks add or remove listeners during the loop without a
        // ConcurrentModificationException.
        CopyOnWriteArrayList<pyroelectricity.benzoate_2> callbacks = new CopyOnWriteArrayList<>(listeners);
        for (pyroelectricity.benzoate_2 callback : callbacks) {
            callback.benzoate(context, adSource, cacheKey, status, placementId, message);
        }
    }

    public void initPlatforms() {
        if (!TelsavioSdk.isAdsAllowed()) {
            return;
        }
        // Built only when empty, and a platform equal to one already added is skipped.
        if (platforms == null || platforms.size() == 0) {
            platforms = new CopyOnWriteArrayList<>();
            List<astringe.benzoate_2> platformChannels = getPlatformConfigs(adType);
            if (null == platformChannels || platformChannels.size() == 0) {
                // With no channels for this type it returns before registering the config callback
                // below.
                return;
            }
            for (astringe.benzoate_2 platformChannel : platformChannels) {
                com.telsavio.telsavio.ad.platform.benzoate_2 adPlatform = createPlatform(platformChannel);
                if (adPlatform != null && !platforms.contains(adPlatform)) {
                    platforms.add(adPlatform);
                }
            }
        }
        CloudConfigManager.getInstance().addCallback(new com.telsavio.telsavio.task.contrapuntal_2<astringe.eltaza_2>() {
            @Override
            public void benzoate(astringe.eltaza_2... params) {
                refreshPlatforms();
            }
        });
    }

    /**
     * Rebuilds platforms from the current config but keeps existing instances whose
     * edinburghshire() key is still listed. With platforms [A, B] and channels [A', C], A replaces
     * A', exist is 1, and platforms becomes [C, A]. With [A, B] and [A', B'] every old platform
     * matches and the list is left as it was.
     */
    public void refreshPlatforms() {
        List<astringe.benzoate_2> platformChannels = getPlatformConfigs(adType);
        if (null == platformChannels || platformChannels.size() == 0) {
            return;
        }
        ArrayList<com.telsavio.telsavio.ad.platform.benzoate_2> cachePlatforms = new ArrayList<>();
        for (astringe.benzoate_2 platformChannel : platformChannels) {
            com.telsavio.telsavio.ad.platform.benzoate_2 adPlatform = createPlatform(platformChannel);
            if (adPlatform != null && !cachePlatforms.contains(adPlatform)) {
                cachePlatforms.add(adPlatform);
            }
        }
        int exist = 0;
        for (com.telsavio.telsavio.ad.platform.benzoate_2 platform : platforms) {
            for (com.telsavio.telsavio.ad.platform.benzoate_2 cachePlatform : cachePlatforms) {
                if (cachePlatform.edinburghshire().equals(platform.edinburghshire())) {
                    // The break right after changing cachePlatforms stops the for-each before its
                    // iterator sees the change, which would throw ConcurrentModificationException.
                    cachePlatforms.remove(cachePlatform);
                    cachePlatforms.add(platform);
                    exist++;
                    break;
                }
            }
        }
        // When both counts equal exist, every old platform matched and no new one appeared, so the
        // list is left alone.
        if (exist != cachePlatforms.size() || exist != platforms.size()) {
            platforms.clear();
            platforms.addAll(cachePlatforms);
        }
    }

    public int getCacheSize() {
        return CloudConfigManager.getInstance().getConfig().benzoate();
    }

    public boolean canLoad(Context context) {
        if (!TelsavioSdk.isAdsAllowed()) {
            new StringBuilder().append(getClass().getName()).append(" oadAd not Available with TelsavioLibSdk.isAdAvailable is false");
            return false;
        }
        if (platforms == null || platforms.size() == 0) {
            initPlatforms();
        }
        if (platforms == null) {
            new StringBuilder().append(getClass().getName()).append(" oadAd not Available with AdPlatformList is null");
            return false;
        }

        // A call 300 ms after lastRequestTime is rejected; one 500 ms or more after it passes.
        if (System.currentTimeMillis() - lastRequestTime < 500) {
            new StringBuilder().append(getClass().getName()).append(" loadAd not Available with request ad frequently");
            return false;
        }
        if (isCacheFull(context)) {
            new StringBuilder().append(getClass().getName()).append(" oadAd not Available isOutCacheSize");
            return false;
        }
        return true;
    }

    public abstract com.telsavio.telsavio.ad.platform.benzoate_2 createPlatform(astringe.benzoate_2 platformChannel);

    public abstract void destroy(@NonNull Context context);

    /**
     * Returns at the first available bean; unavailable beans before it are released and removed,
     * and those after it are not examined.
     */
    public boolean hasAvailableAd(@NonNull Context context) {
        if (adList == null || adList.size() == 0) {
            return false;
        }
        Iterator<AdBean> iterator = adList.iterator();
        while (iterator.hasNext()) {
            AdBean next = iterator.next();
            if (next.isAvailable(context)) {
                return true;
            } else {
                next.release(context, false);
                iterator.remove();
            }
        }
        return false;
    }

    /**
     * Does not call canLoad itself, and the cacheKey argument is handed to load as its
     * placementId.
     */
    public void loadAd(@NonNull Context context, String cacheKey, pyroelectricity.contrapuntal_2 callback) {
        if (!TelsavioSdk.isAdsAllowed()) {
            return;
        }
		T cacheBean = getAdBean(context);
		if(cacheBean!=null) {
			
			cacheBean.load(context, cacheKey, callback);
		}
    }

    public abstract T getAdBean(@NonNull Context context);

    /**
     * Any other type yields null, which initPlatforms and refreshPlatforms treat like an empty
     * list.
     */
    public List<astringe.benzoate_2> getPlatformConfigs(int adType) {
        switch (adType) {
            case 100000:
                return CloudConfigManager.getInstance().getConfig().edinburghshire();
            case 110000:
                return CloudConfigManager.getInstance().getConfig().microsecond();
            case 150000:
                return CloudConfigManager.getInstance().getConfig().opportunist();
            case 200000:
                return CloudConfigManager.getInstance().getConfig().punningly();
            case 300000:
                return CloudConfigManager.getInstance().getConfig().measurement();
            case 400000:
                return CloudConfigManager.getInstance().getConfig().tepee();
            case 700000:
                return CloudConfigManager.getInstance().getConfig().oily();
            case 140000:
                return CloudConfigManager.getInstance().getConfig().whiteboy();
        }
        return null;
    }

    /**
     * Uses the same snapshot as notifyListeners, but passes the bean itself to each listener's
     * contrapuntal.
     */
    void notifyAdStatus(Context context, AdBean adBean, String adSource, int status) {
        if (listeners == null) {
            return;
        }
        CopyOnWriteArrayList<pyroelectricity.benzoate_2> callbacks = new CopyOnWriteArrayList<>(listeners);
        for (pyroelectricity.benzoate_2 callback : callbacks) {
            callback.contrapuntal(context, adBean, adSource, status);
        }
    }
}
