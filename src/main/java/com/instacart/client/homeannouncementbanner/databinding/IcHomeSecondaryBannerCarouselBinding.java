/*
 * Binds the secondary banner carousel layout, a ConstraintLayout root holding a barrier, a
 * TabLayout indicator, a ViewPager2 pager and a RecyclerView. inflate builds the tree and calls
 * bind, which looks up each child by id and passes them to the constructor. The indicator, pager
 * and list are kept in final fields next to the root.
 */
package com.instacart.client.homeannouncementbanner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import com.instacart.client.home.databinding.ICBindingViews;
import com.instacart.client.starmarket.R;

import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

public final class IcHomeSecondaryBannerCarouselBinding implements ViewBinding {
    public final ConstraintLayout rootView;

    public final TabLayout indicator;

    public final ViewPager2 pager;

    public final RecyclerView recyclerView;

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

    @NonNull
    public static IcHomeSecondaryBannerCarouselBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflates with attachment off so the layout's own root comes back, then attaches by hand with
     * addView, so parent may be null only when attachToParent is false.
     */
    @NonNull
    public static IcHomeSecondaryBannerCarouselBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.ic__home_secondary_banner_carousel, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * The first argument casts rootView to ConstraintLayout, so a root of another class throws
     * ClassCastException before any child lookup runs.
     */
    @NonNull
    public static IcHomeSecondaryBannerCarouselBinding bind(@NonNull View rootView) {
        return new IcHomeSecondaryBannerCarouselBinding(
                (ConstraintLayout) rootView,
                ICBindingViews.<Barrier>require(rootView, R.id.barrier_tabs),
                (ConstraintLayout) rootView,
                ICBindingViews.<TabLayout>require(rootView, R.id.indicator),
                ICBindingViews.<ViewPager2>require(rootView, R.id.pager),
                ICBindingViews.<RecyclerView>require(rootView, R.id.recycler_view));
    }
}
