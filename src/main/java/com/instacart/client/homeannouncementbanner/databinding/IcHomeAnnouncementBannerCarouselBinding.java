/*
 * Binds the carousel layout, a ConstraintLayout root holding a TabLayout indicator and a
 * ViewPager2 pager, to typed final fields. Both inflate overloads end in bind. bind looks up each
 * child by id under the given root and hands the views to the constructor, so a binding can come
 * from a fresh inflation or from a view that already carries this layout.
 */
package com.instacart.client.homeannouncementbanner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import com.instacart.client.home.databinding.ICBindingViews;
import com.instacart.client.starmarket.R;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

public final class IcHomeAnnouncementBannerCarouselBinding implements ViewBinding {
    public final ConstraintLayout rootView;

    public final TabLayout indicator;

    public final ViewPager2 pager;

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

    @NonNull
    public static IcHomeAnnouncementBannerCarouselBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Passing false to the inflater makes it return the layout's own root rather than the parent,
     * while a non-null parent still supplies its layout params. The root is then added by hand, so
     * attachToParent true needs a non-null parent.
     */
    @NonNull
    public static IcHomeAnnouncementBannerCarouselBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.ic__home_announcement_banner_carousel, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static IcHomeAnnouncementBannerCarouselBinding bind(@NonNull View rootView) {
        return new IcHomeAnnouncementBannerCarouselBinding(
                (ConstraintLayout) rootView,
                (ConstraintLayout) rootView,
                ICBindingViews.<TabLayout>require(rootView, R.id.indicator),
                ICBindingViews.<ViewPager2>require(rootView, R.id.pager));
    }
}
