/*
 * Picks one push ad for a platform. load copies the cached beans and drops any whose package is
 * installed or whose interval, show or click limits in TelsaVioPushCache block them. It then draws
 * one bean by weight and reports it, or a failure, to the listener. setLoadListener must be called
 * before load for results to be seen, and platformId is stored so isAvailable applies the same
 * limits later.
 */
package com.telsavio.telsavio.ad.platform.telsavio;

import android.content.Context;

import androidx.annotation.NonNull;

import com.telsavio.telsavio.ad.platform.telsavio.bean.TelsaVioPushBean;
import com.telsavio.telsavio.listener.TelsaVioLoadListener;
import com.telsavio.telsavio.util.railing_2;
import com.telsavio.telsavio.util.tepee_2;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Random;
import java.util.concurrent.CopyOnWriteArrayList;

public class TelsaVioLoader {
    /**
     * Private copy of the cache's list after filtering; getAvailableBean reads it, so it reflects
     * the most recent load.
     */
    private List<TelsaVioPushBean> beans;
    private TelsaVioLoadListener loadListener;
    private int platformId;

    private void notifyFailed() {
        if (loadListener != null) {
            loadListener.onLoadFailed();
        }
    }

    private void notifyLoaded(@NonNull Context context, TelsaVioPushBean bean) {
        // The logo cached is that of the first still-showable bean in the filtered list, which
        // need not be the bean handed to the listener.
        cacheLogo(context, getAvailableBean(context));
        if (loadListener != null) {
            loadListener.onLoad(bean);
        }
    }

    private void cacheLogo(@NonNull Context context, TelsaVioPushBean bean) {
        if (bean == null) {
            return;
        }
        tepee_2.mismanagement(context, bean.getLogoUrl(), true);
    }

    /**
     * Filters a copy of the shared cached list, so beans removed for this platform stay in the
     * cache's list for the others.
     */
    private void loadBeans(@NonNull Context context, int platformId) {
        List<TelsaVioPushBean> cached = TelsaVioPushCache.getInstance().loadLocalBeans(context);
        beans = cached == null ? null : new ArrayList<>(cached);
        if (beans == null || beans.size() == 0) {
            notifyFailed();
            TelsaVioPushCache.getInstance().markRequested(context);
            return;
        }
        Iterator<TelsaVioPushBean> iterator = beans.iterator();
        while (iterator.hasNext()) {
            TelsaVioPushBean bean = iterator.next();
            if (railing_2.uprisen(context, bean.getPkg())) {//已安装
                iterator.remove();
                continue;
            }
            // The limits are interval 0, one show and one click, so a bean already shown once or
            // clicked once for this platform is dropped.
            if (!TelsaVioPushCache.getInstance().canShow(platformId, bean.getCid(), 0.0, 1, 1)) {
                iterator.remove();
            }
        }
        if (beans.size() == 0) {
            TelsaVioPushCache.getInstance().markRequested(context);
        }
    }

    private TelsaVioPushBean pickByWeight(CopyOnWriteArrayList<TelsaVioPushBean> beans) {
        if (beans == null || beans.size() == 0) {
            return null;
        }

        // Product of all weights, so dividing it by each weight gives an exact integer share. With
        // weights 2 and 3, the product is 6, the shares are 3 and 2, and the running totals are 3
        // and 5.
        long maxCommonMultiple = 1;
        for (TelsaVioPushBean telsaVioPushBean : beans) {
            maxCommonMultiple *= telsaVioPushBean.getWeight();
        }

        long commonMultipleSum = 0;
        List<Long> commonMultiples = new ArrayList<>();
        for (int i = 0; i < beans.size(); i++) {
            // A zero weight makes this division throw ArithmeticException, which load catches and
            // reports as a failure.
            commonMultipleSum += maxCommonMultiple / beans.get(i).getWeight();
            commonMultiples.add(commonMultipleSum);
        }

        if (beans.size() != commonMultiples.size()) {
            return null;
        }

        // random runs from 0 to the total inclusive, and the first running total it does not
        // exceed wins. With totals 3 and 5, values 0 to 3 pick the first bean and 4 to 5 the
        // second, so the weight-2 bean wins four times in six and a smaller weight gets the larger
        // share.
        long random = new Random().nextInt((int) (commonMultipleSum + 1));
        for (int i = 0; i < beans.size(); i++) {
            if (random <= commonMultiples.get(i)) {
                return beans.get(i);
            }
        }
        return null;
    }

    public TelsaVioPushBean getAvailableBean(@NonNull Context context) {
        if (beans == null || beans.size() == 0) {
            return null;
        }
        for (int i = 0; i < beans.size(); i++) {
            TelsaVioPushBean bean = beans.get(i);
            if (isAvailable(context, bean)) {
                return bean;
            }
        }
        return null;
    }

    public void load(@NonNull Context context, int platformId) {
        // Any exception during filtering or picking becomes a single onLoadFailed call.
        try {
            this.platformId = platformId;
            loadBeans(context, platformId);
            if (beans == null || beans.size() == 0) {
                notifyFailed();
                return;
            }
            TelsaVioPushBean bean = pickByWeight(new CopyOnWriteArrayList<>(beans));
            if (bean == null) {
                notifyFailed();
                return;
            }
            notifyLoaded(context, bean);
        } catch (Exception e) {
            if (loadListener != null) {
                loadListener.onLoadFailed();
            }
        }
    }

    public void setLoadListener(TelsaVioLoadListener loadListener) {
        this.loadListener = loadListener;
    }

    public boolean isAvailable(Context context, TelsaVioPushBean bean) {
        return TelsaVioPushCache.getInstance().canShow(platformId, bean.getCid(), 0.0, 1, 1);
    }
}
