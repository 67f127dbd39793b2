/*
 * Inflates the hero carousel header into a parent and binds its carousel pager, section indicator,
 * nav icon background and two top-bar guidelines. The parent itself becomes the binding's root, so
 * the lookups search from the parent down.
 */
package com.instacart.design.databinding;

import android.view.LayoutInflater;
import android.view.View;

import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.instacart.client.starmarket.R;
import com.instacart.design.organisms.visualheader.CarouselSectionIndicator;

public final class DsInternalHeroCarouselHeaderBinding implements ViewBinding {
    public final View rootView;
    public final CarouselSectionIndicator carouselSectionIndicator;
    public final ViewPager2 headerCarousel;
    /**
     * A plain View, with no specific widget type.
     */
    public final View headerNavIconBackground;
    public final Guideline headerTopBarBottomGuideline;
    public final Guideline headerTopBarTopGuideline;

    /**
     * The parameters follow the field order: view2 is the nav icon background, and guideline and
     * guideline2 are the bottom and top guidelines.
     */
    public DsInternalHeroCarouselHeaderBinding(View view, CarouselSectionIndicator carouselSectionIndicator, ViewPager2 viewPager2, View view2, Guideline guideline, Guideline guideline2) {
        this.rootView = view;
        this.carouselSectionIndicator = carouselSectionIndicator;
        this.headerCarousel = viewPager2;
        this.headerNavIconBackground = view2;
        this.headerTopBarBottomGuideline = guideline;
        this.headerTopBarTopGuideline = guideline2;
    }

    @Override // androidx.viewbinding.ViewBinding
    public final View getRoot() {
        return this.rootView;
    }

  /**
   * Inflates the layout into parent, which becomes the binding's root, and binds its views.
   */
  @NonNull
  public static DsInternalHeroCarouselHeaderBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    // LayoutInflater's two-argument inflate attaches the new views to parent and returns parent,
    // which is why parent serves as the root below.
    inflater.inflate(R.layout.ds_internal_hero_carousel_header, parent);
    View rootView = parent;
    // The IDs are checked in listed order, carousel_section_indicator first, and the first missing
    // one is reported.
    return new DsInternalHeroCarouselHeaderBinding(
        rootView,
        BindingViews.<CarouselSectionIndicator>require(rootView, R.id.carousel_section_indicator),
        BindingViews.<ViewPager2>require(rootView, R.id.header_carousel),
        BindingViews.<View>require(rootView, R.id.header_nav_icon_background),
        BindingViews.<Guideline>require(rootView, R.id.header_top_bar_bottom_guideline),
        BindingViews.<Guideline>require(rootView, R.id.header_top_bar_top_guideline));
  }
}
