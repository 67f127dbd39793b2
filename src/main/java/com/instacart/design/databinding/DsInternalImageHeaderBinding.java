package com.instacart.design.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

import com.instacart.client.starmarket.R;
import com.instacart.design.view.internal.FixedSizeImageView;

/**
 * The image header: a full-bleed image under a background, expanded and collapsed titles, and the
 * guidelines that bound the top bar.
 */
public final class DsInternalImageHeaderBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final View headerBackground;

  @NonNull
  public final AppCompatTextView headerCollapsedTitle;

  @NonNull
  public final AppCompatTextView headerExpandedSubtitle;

  @NonNull
  public final AppCompatTextView headerExpandedTitle;

  @NonNull
  public final FixedSizeImageView headerImage;

  @NonNull
  public final View headerNavIconBackground;

  @NonNull
  public final View headerTextGradient;

  @NonNull
  public final Guideline headerTopBarBottomGuideline;

  @NonNull
  public final Guideline headerTopBarTopGuideline;

  private DsInternalImageHeaderBinding(@NonNull View rootView, @NonNull View headerBackground,
      @NonNull AppCompatTextView headerCollapsedTitle,
      @NonNull AppCompatTextView headerExpandedSubtitle,
      @NonNull AppCompatTextView headerExpandedTitle, @NonNull FixedSizeImageView headerImage,
      @NonNull View headerNavIconBackground, @NonNull View headerTextGradient,
      @NonNull Guideline headerTopBarBottomGuideline, @NonNull Guideline headerTopBarTopGuideline) {
    this.rootView = rootView;
    this.headerBackground = headerBackground;
    this.headerCollapsedTitle = headerCollapsedTitle;
    this.headerExpandedSubtitle = headerExpandedSubtitle;
    this.headerExpandedTitle = headerExpandedTitle;
    this.headerImage = headerImage;
    this.headerNavIconBackground = headerNavIconBackground;
    this.headerTextGradient = headerTextGradient;
    this.headerTopBarBottomGuideline = headerTopBarBottomGuideline;
    this.headerTopBarTopGuideline = headerTopBarTopGuideline;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * Inflates the layout into parent, which becomes the binding's root, and binds its views.
   */
  @NonNull
  public static DsInternalImageHeaderBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    inflater.inflate(R.layout.ds_internal_image_header, parent);
    View rootView = parent;
    return new DsInternalImageHeaderBinding(
        rootView,
        BindingViews.<View>require(rootView, R.id.header_background),
        BindingViews.<AppCompatTextView>require(rootView, R.id.header_collapsed_title),
        BindingViews.<AppCompatTextView>require(rootView, R.id.header_expanded_subtitle),
        BindingViews.<AppCompatTextView>require(rootView, R.id.header_expanded_title),
        BindingViews.<FixedSizeImageView>require(rootView, R.id.header_image),
        BindingViews.<View>require(rootView, R.id.header_nav_icon_background),
        BindingViews.<View>require(rootView, R.id.header_text_gradient),
        BindingViews.<Guideline>require(rootView, R.id.header_top_bar_bottom_guideline),
        BindingViews.<Guideline>require(rootView, R.id.header_top_bar_top_guideline));
  }
}
