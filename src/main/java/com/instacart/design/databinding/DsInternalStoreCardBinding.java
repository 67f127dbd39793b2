/*
 * Holds the views of a store card: a content ConstraintLayout, a Flow for badges, a label, and two
 * parallel sets of logo, logo background, name, service availability and extra views, one of them
 * prefixed loading. bind looks up all thirteen by ID under the given root and passes them to the
 * constructor in the same order. The root is kept as a plain View with no cast, so any root type
 * is accepted. Both sets are held at once, and each field keeps the view found at bind time.
 */
package com.instacart.design.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.helper.widget.Flow;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.imageview.ShapeableImageView;
import com.instacart.client.starmarket.R;
import com.instacart.design.organisms.internal.RetailerLogoView;

public final class DsInternalStoreCardBinding implements ViewBinding {
  /**
   * Flow is a ConstraintLayout helper that lays out the views it references in the layout; those
   * views are not its own children.
   */
  @NonNull
  public final Flow badgesView;

  @NonNull
  public final ConstraintLayout dsStoreCardContent;

  @NonNull
  public final AppCompatTextView extraView;

  @NonNull
  public final AppCompatTextView labelView;

  @NonNull
  public final AppCompatTextView loadingExtraView;

  @NonNull
  public final ShapeableImageView loadingLogoBackgroundView;

  @NonNull
  public final RetailerLogoView loadingLogoView;

  @NonNull
  public final AppCompatTextView loadingNameView;

  @NonNull
  public final AppCompatTextView loadingServiceAvailabilityView;

  @NonNull
  public final ShapeableImageView logoBackgroundView;

  @NonNull
  public final RetailerLogoView logoView;

  @NonNull
  public final AppCompatTextView nameView;

  @NonNull
  public final AppCompatTextView serviceAvailabilityView;

  /**
   * Ten parameters share AppCompatTextView or a twin type with their loading counterpart.
   * Swapping, for example, nameView and loadingNameView still compiles, so keep the order in step
   * with bind.
   */
  public DsInternalStoreCardBinding(@NonNull View rootView, @NonNull Flow badgesView,
      @NonNull ConstraintLayout dsStoreCardContent, @NonNull AppCompatTextView extraView,
      @NonNull AppCompatTextView labelView, @NonNull AppCompatTextView loadingExtraView,
      @NonNull ShapeableImageView loadingLogoBackgroundView,
      @NonNull RetailerLogoView loadingLogoView, @NonNull AppCompatTextView loadingNameView,
      @NonNull AppCompatTextView loadingServiceAvailabilityView,
      @NonNull ShapeableImageView logoBackgroundView, @NonNull RetailerLogoView logoView,
      @NonNull AppCompatTextView nameView, @NonNull AppCompatTextView serviceAvailabilityView) {
    this.rootView = rootView;
    this.badgesView = badgesView;
    this.dsStoreCardContent = dsStoreCardContent;
    this.extraView = extraView;
    this.labelView = labelView;
    this.loadingExtraView = loadingExtraView;
    this.loadingLogoBackgroundView = loadingLogoBackgroundView;
    this.loadingLogoView = loadingLogoView;
    this.loadingNameView = loadingNameView;
    this.loadingServiceAvailabilityView = loadingServiceAvailabilityView;
    this.logoBackgroundView = logoBackgroundView;
    this.logoView = logoView;
    this.nameView = nameView;
    this.serviceAvailabilityView = serviceAvailabilityView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * The view passed to bind, stored uncast and returned as is by getRoot.
   */
  @NonNull
  public final View rootView;

  /**
   * Binds the views of an inflated layout; throws NullPointerException naming the first missing ID.
   */
  @NonNull
  public static DsInternalStoreCardBinding bind(@NonNull View rootView) {
    // Arguments are evaluated left to right, so badges_view is requested first and
    // service_availability_view last. Each loading view sits directly before its non-loading
    // twin's group in this list, matching the constructor.
    return new DsInternalStoreCardBinding(
        rootView,
        BindingViews.<Flow>require(rootView, R.id.badges_view),
        BindingViews.<ConstraintLayout>require(rootView, R.id.ds_store_card_content),
        BindingViews.<AppCompatTextView>require(rootView, R.id.extra_view),
        BindingViews.<AppCompatTextView>require(rootView, R.id.label_view),
        BindingViews.<AppCompatTextView>require(rootView, R.id.loading_extra_view),
        BindingViews.<ShapeableImageView>require(rootView, R.id.loading_logo_background_view),
        BindingViews.<RetailerLogoView>require(rootView, R.id.loading_logo_view),
        BindingViews.<AppCompatTextView>require(rootView, R.id.loading_name_view),
        BindingViews.<AppCompatTextView>require(rootView, R.id.loading_service_availability_view),
        BindingViews.<ShapeableImageView>require(rootView, R.id.logo_background_view),
        BindingViews.<RetailerLogoView>require(rootView, R.id.logo_view),
        BindingViews.<AppCompatTextView>require(rootView, R.id.name_view),
        BindingViews.<AppCompatTextView>require(rootView, R.id.service_availability_view));
  }
}
