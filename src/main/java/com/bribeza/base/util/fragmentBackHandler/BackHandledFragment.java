/*
 * Fragment base whose back press first asks interceptBackPressed, then passes the fragment itself,
 * or the pager from getViewPager when one is returned, to benzoate_2.
 */
package com.bribeza.base.util.fragmentBackHandler;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

public abstract class BackHandledFragment extends Fragment implements gibbet.benzoate_2 {
    public BackHandledFragment() {
    }

    @Deprecated
    public ViewPager getViewPager() {
        return null;
    }

    @Override
    public final boolean onBackPressed() {
        // Since this is final, subclasses change behaviour only through interceptBackPressed or
        // getViewPager; with the default null pager, benzoate_2.benzoate decides.
        return this.interceptBackPressed() ? true : (this.getViewPager() == null ? benzoate_2.benzoate(this) : benzoate_2.uprisen(this.getViewPager()));
    }

    /**
     * Returning true reports the press as handled and skips the benzoate_2 call.
     */
    public boolean interceptBackPressed() {
        return false;
    }
}
