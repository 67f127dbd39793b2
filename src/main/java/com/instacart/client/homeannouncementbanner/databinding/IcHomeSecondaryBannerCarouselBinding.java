package com.instacart.client.homeannouncementbanner.databinding;

import android.view.View;

import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

/**
 * Holds the views of the secondary banner carousel, which offers both a pager with tab indicator
 * and a recycler view.
 */
public final class IcHomeSecondaryBannerCarouselBinding implements ViewBinding {
    public final ConstraintLayout rootView;

    public final TabLayout indicator;

    public final ViewPager2 pager;

    public final RecyclerView recyclerView;

    /**
     * The barrier and root parameters are taken but not kept; only rootView, indicator, pager and
     * recyclerView become fields.
     */
    public IcHomeSecondaryBannerCarouselBinding(
            ConstraintLayout rootView,
            Barrier barrierTabs,
            ConstraintLayout root,
            TabLayout indicator,
            ViewPager2 pager,
            RecyclerView recyclerView
    ) {
        this.rootView = rootView;
        this.indicator = indicator;
        this.pager = pager;
        this.recyclerView = recyclerView;
    }

    @Override
    public View getRoot() {
        return rootView;
    }

}
