/*
 * Abstract holder for one cached ad of data type T, loaded with a callback of type E. Subclasses
 * implement load and setData, and the base keeps placement, source, cache key, load time,
 * priority, rank, status and platform id. compareTo sorts beans by ascending priority and the age
 * helpers work from loadTime. AdManager prunes beans through isAvailable and release and counts
 * them by status.
 */
package com.telsavio.telsavio.ad.bean;

import android.content.Context;

import com.telsavio.telsavio.cache.punningly_2;
import com.bribeza.cache.storage.YoloCache;

import pyroelectricity.contrapuntal_2;

public abstract class AdBean<E extends contrapuntal_2, T> implements Comparable<AdBean> {

    /**
     * This is 86,400,000 ms, small enough for an int, which the cast in getAgeMillis relies on.
     */
    public static final int ONE_DAY_MILLIS = 24 * 3600 * 1000;
    public String placementId;
    public T adData;
    protected String adSource;
    public long loadTime;
    protected String cacheKey;
    private double expireMinutes = 0.01;
    /**
     * AdManager's cache-full check counts a bean only while its status equals this starting value.
     */
    private int status = 100001;
    public int priority;
    private int rank;
    private int platformId;

    public abstract void load( Context context, String placementId, E callback);

	public void report(T adData,String sceneTag,String placementId,int code) {
	}

    /** Keeps a loaded ad: its data, ad unit, placement and platform cache type, loaded now. */
    public abstract void setData(T adData, String adSource, String placementId, int status);
    
    /**
     * AdManager calls this before dropping a bean from its list; the base version does nothing.
     */
    public void release(Context context, boolean destroy) {
    
    }

    private boolean isExpired() {
        if (getExpireMinutes() < 0.01) {
            setExpireMinutes(0.01);
        }
        long cacheTime = YoloCache.getLong(punningly_2.uprisen + getCacheKey(), 0L);
        if (System.currentTimeMillis() - cacheTime > (long) (getExpireMinutes() * 60000)) {
            return true;
        }
        return false;
    }
    
    public void setExpireMinutes(double expired) {
        expireMinutes = expired;
    }
      
    @Override
    public int compareTo(AdBean adBean) {
        // Ascending priority: priority 3 against priority 5 gives -2, so the 3 sorts first.
        return getPriority() - adBean.getPriority();
    }
    
    public void setAdData(T adData) {
        this.adData = adData;
    }
    
    public String getPlacementId() {
        return placementId;
    }
    
    public void setLoadTime(long loadTime) {
        this.loadTime = loadTime;
    }
  
	public int getRank() {
        return rank;
    }
    
    public String getAdSource() {
        return adSource;
    }
    
    public void setPlacementId(String placementId) {
        this.placementId = placementId;
    }
    
    public void setRank(int rank) {
        this.rank = rank;
    }
    
    public void setPriority(int priority) {
        this.priority = priority;
    }
    
   
    public double getExpireMinutes() {
        return expireMinutes;
    }
  
    public String getCacheKey() {
        return cacheKey;
    }
   
    /**
     * AdManager treats a false result as a dead bean and releases and removes it.
     */
    public boolean isAvailable( Context context) {
    	return adData!=null;
    }
    
    public int getPriority() {
        return priority;
    }
    
    public long getLoadTime() {
        return loadTime;
    }
    
    public long getAgeSeconds() {
        long millis = System.currentTimeMillis() - loadTime;
        // Gives -1 when nothing was loaded (loadTime 0) or the clock is at or before loadTime;
        // otherwise whole seconds, so 2,500 ms gives 2.
        return (millis <= 0 || loadTime == 0) ? -1 : millis / 1000;
    }
    
    public void setAdSource(String adSource) {
        this.adSource = adSource;
    }
    
    public int getAgeMillis() {
        long millis = System.currentTimeMillis() - loadTime;
        // The clamp keeps the int cast from overflowing: an ad loaded two days ago, or never
        // loaded (loadTime 0), reports 86,400,000.
        if (millis > ONE_DAY_MILLIS) {
            millis = ONE_DAY_MILLIS;
        }
        return (int) millis;
    }
    
    public int getPlatformId() {
        return platformId;
    }

    public void setPlatformId(int platformId) {
        this.platformId = platformId;
    }

    public int getStatus() {
        return status;
    }
   
    public void setStatus(int status) {
        this.status = status;
    }
    
    public void setCacheKey(String cacheKey) {
        this.cacheKey = cacheKey;
    }
}
