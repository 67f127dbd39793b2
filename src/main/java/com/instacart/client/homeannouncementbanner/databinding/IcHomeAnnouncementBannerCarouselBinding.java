package com.instacart.client.homeannouncementbanner.databinding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

/**
 * Holds the views of the announcement banner carousel layout; only the root, tab indicator and
 * pager are kept as fields.
 */
public final class IcHomeAnnouncementBannerCarouselBinding implements ViewBinding {
    public final ConstraintLayout rootView;

    public final TabLayout indicator;

    public final ViewPager2 pager;

    /**
     * The root parameter is accepted but not stored, so rootView is the only handle on the
     * top-level layout.
     */
    public IcHomeAnnouncementBannerCarouselBinding(
            ConstraintLayout rootView,
            ConstraintLayout root,
            TabLayout indicator,
            ViewPager2 pager
    ) {
        this.rootView = rootView;
        this.indicator = indicator;
        this.pager = pager;
    }

    @Override
    public View getRoot() {
        return rootView;
    }

}
