package com.instacart.client.itemdetailsv4.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.rd.PageIndicatorView;

/**
 * Carousel binding: a ViewPager2 with previous and next arrows and a page indicator, all under a
 * LinearLayout root.
 */
public final class IcItemDetailV4ImageCarouselBinding implements ViewBinding {
    public final ImageView next;
    public final PageIndicatorView pageIndicator;
    public final ViewPager2 pager;
    public final ImageView previous;
    public final LinearLayout rootView;

    /**
     * Every view passed in is kept, and getRoot returns the LinearLayout.
     */
    public IcItemDetailV4ImageCarouselBinding(LinearLayout rootView, ImageView next, PageIndicatorView pageIndicator, ViewPager2 pager, ImageView previous) {
        this.rootView = rootView;
        this.next = next;
        this.pageIndicator = pageIndicator;
        this.pager = pager;
        this.previous = previous;
    }

    @Override // androidx.viewbinding.ViewBinding
    public View getRoot() {
        return this.rootView;
    }
}
