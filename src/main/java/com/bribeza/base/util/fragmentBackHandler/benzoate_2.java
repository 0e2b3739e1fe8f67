package com.bribeza.base.util.fragmentBackHandler;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

/**
 * Hands a Back press down to child fragments: the first shown child that handles it ends it,
 * else the child back stack pops.
 */
public final class benzoate_2 {
    private benzoate_2() {
    }

    /** @return whether a child of the fragment handled the press */
    public static boolean benzoate(Fragment fragment) {
        FragmentManager manager = fragment.getChildFragmentManager();
        java.util.List<Fragment> children = manager.getFragments();
        // The loop walks from the last-added child backwards, so the topmost fragment gets the
        // press first.
        for (int i = children.size() - 1; i >= 0; i--) {
            if (handledBy(children.get(i))) {
                return true;
            }
        }
        // The child back stack pops only when no child handled the press. popBackStack is
        // asynchronous.
        if (manager.getBackStackEntryCount() > 0) {
            manager.popBackStack();
            return true;
        }
        return false;
    }

    /** @return whether the pager's current page handled the press */
    public static boolean uprisen(ViewPager viewPager) {
        PagerAdapter adapter = viewPager.getAdapter();
        if (adapter == null || adapter.getCount() == 0) {
            return false;
        }
        Object page = adapter.instantiateItem(viewPager, viewPager.getCurrentItem());
        // A page that is not a Fragment never handles the press.
        return page instanceof Fragment && handledBy((Fragment) page);
    }

    private static boolean handledBy(Fragment fragment) {
        // Fragments that are hidden or not added are skipped, even when they implement the
        // handler.
        return fragment.isVisible() && fragment instanceof gibbet.benzoate_2
                && ((gibbet.benzoate_2) fragment).onBackPressed();
    }
}
