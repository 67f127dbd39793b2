/*
 * Gives typed access to the views of an inflated ic__store_card layout through bind, which takes
 * an existing root view and checks for twenty-four child ids in a fixed order. The binding is
 * built only when all of them are found; otherwise the first missing id is reported in a
 * NullPointerException. The layout has a plain set of views for logo, name, service availability
 * and extra text, and a parallel set whose ids start with loading_. The binding exposes both sets
 * side by side in final fields. The root is kept as a plain View and is never cast.
 */
package com.instacart.client.ui.storecard.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.Space;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.helper.widget.Flow;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.imageview.ShapeableImageView;
import com.instacart.client.ui.images.ICImageLinearLayout;
import com.instacart.design.organisms.internal.RetailerLogoView;
import com.instacart.client.starmarket.R;
import androidx.viewbinding.ViewBindings;

public final class IcStoreCardBinding implements ViewBinding {
  /**
   * Declared as View, so bind never casts the root. The child lookups must still succeed on it for
   * a binding to be built.
   */
  public final View rootView;

  public final AppCompatTextView additionalServiceAvailabilityView;

  public final ConstraintLayout badgesContainer;

  public final Flow badgesFlow;

  public final AppCompatImageView chevron;

  public final ConstraintLayout content;

  public final LinearLayout dsStoreCardContent;

  public final ConstraintLayout extension;

  public final AppCompatTextView extraView;

  public final AppCompatTextView labelView;

  public final AppCompatTextView loadingAdditionalServiceAvailabilityView;

  public final AppCompatTextView loadingExtraView;

  public final ShapeableImageView loadingLogoBackgroundView;

  public final RetailerLogoView loadingLogoView;

  public final AppCompatTextView loadingNameView;

  public final AppCompatTextView loadingServiceAvailabilityView;

  public final RetailerLogoView logoView;

  public final AppCompatTextView nameView;

  public final AppCompatTextView serviceAvailabilityView;

  /**
   * Set from the constructor's imageLayout parameter, which bind fills with the view found under
   * R.id.bottom_extension_images.
   */
  public final ICImageLinearLayout bottomExtensionImages;

  /**
   * Parameters follow bind's lookup order. imageView, spacerView, textView, space and rootLayout
   * must exist for bind to succeed but get no field here, and imageLayout is stored under the name
   * bottomExtensionImages.
   */
  public IcStoreCardBinding(View rootView, AppCompatTextView additionalServiceAvailabilityView,
      ConstraintLayout badgesContainer, Flow badgesFlow, AppCompatImageView imageView,
      ICImageLinearLayout imageLayout, View spacerView, AppCompatTextView textView,
      AppCompatImageView chevron, ConstraintLayout content, LinearLayout dsStoreCardContent,
      ConstraintLayout extension, AppCompatTextView extraView, AppCompatTextView labelView,
      AppCompatTextView loadingAdditionalServiceAvailabilityView, AppCompatTextView loadingExtraView,
      ShapeableImageView loadingLogoBackgroundView, RetailerLogoView loadingLogoView,
      AppCompatTextView loadingNameView, AppCompatTextView loadingServiceAvailabilityView,
      RetailerLogoView logoView, AppCompatTextView nameView, Space space, ConstraintLayout rootLayout,
      AppCompatTextView serviceAvailabilityView) {
    this.rootView = rootView;
    this.additionalServiceAvailabilityView = additionalServiceAvailabilityView;
    this.badgesContainer = badgesContainer;
    this.badgesFlow = badgesFlow;
    this.chevron = chevron;
    this.content = content;
    this.dsStoreCardContent = dsStoreCardContent;
    this.extension = extension;
    this.extraView = extraView;
    this.labelView = labelView;
    this.loadingAdditionalServiceAvailabilityView = loadingAdditionalServiceAvailabilityView;
    this.loadingExtraView = loadingExtraView;
    this.loadingLogoBackgroundView = loadingLogoBackgroundView;
    this.loadingLogoView = loadingLogoView;
    this.loadingNameView = loadingNameView;
    this.loadingServiceAvailabilityView = loadingServiceAvailabilityView;
    this.logoView = logoView;
    this.nameView = nameView;
    this.serviceAvailabilityView = serviceAvailabilityView;
    this.bottomExtensionImages = imageLayout;
  }

  @Override
  public View getRoot() {
    return rootView;
  }

  /**
   * Binds the views of an inflated ic__store_card layout.
   */
  public static IcStoreCardBinding bind(View rootView) {
    // id holds the view being looked up, so the exception names the first missing one.
    int id;
    // Each step overwrites id before searching, so when a search returns null the break leaves id
    // naming exactly that view. For example, if chevron is missing, the first seven lookups
    // succeed and id is R.id.chevron when the throw runs.
    missingId: {
      id = R.id.additional_service_availability_view;
      AppCompatTextView additionalServiceAvailabilityView = ViewBindings.findChildViewById(rootView, id);
      if (additionalServiceAvailabilityView == null) {
        break missingId;
      }
      id = R.id.badges_container;
      ConstraintLayout badgesContainer = ViewBindings.findChildViewById(rootView, id);
      if (badgesContainer == null) {
        break missingId;
      }
      id = R.id.badges_flow;
      // A view registered under badges_flow that is not a Flow fails with ClassCastException at
      // this assignment, because the generic result is cast to the declared type.
      Flow badgesFlow = ViewBindings.findChildViewById(rootView, id);
      if (badgesFlow == null) {
        break missingId;
      }
      id = R.id.image_view;
      AppCompatImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }
      id = R.id.bottom_extension_images;
      // Looked up fifth but passed to the constructor in the imageLayout position, which is why
      // this local and the field share a name while the parameter does not.
      ICImageLinearLayout bottomExtensionImages = ViewBindings.findChildViewById(rootView, id);
      if (bottomExtensionImages == null) {
        break missingId;
      }
      id = R.id.spacer_view;
      View spacerView = ViewBindings.findChildViewById(rootView, id);
      if (spacerView == null) {
        break missingId;
      }
      id = R.id.text_view;
      AppCompatTextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }
      id = R.id.chevron;
      AppCompatImageView chevron = ViewBindings.findChildViewById(rootView, id);
      if (chevron == null) {
        break missingId;
      }
      id = R.id.content;
      ConstraintLayout content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }
      id = R.id.ds_store_card_content;
      LinearLayout dsStoreCardContent = ViewBindings.findChildViewById(rootView, id);
      if (dsStoreCardContent == null) {
        break missingId;
      }
      id = R.id.extension;
      ConstraintLayout extension = ViewBindings.findChildViewById(rootView, id);
      if (extension == null) {
        break missingId;
      }
      id = R.id.extra_view;
      AppCompatTextView extraView = ViewBindings.findChildViewById(rootView, id);
      if (extraView == null) {
        break missingId;
      }
      id = R.id.label_view;
      AppCompatTextView labelView = ViewBindings.findChildViewById(rootView, id);
      if (labelView == null) {
        break missingId;
      }
      // The loading_ lookups mirror the plain extra, logo, name and service availability views,
      // and each is required, so a layout lacking either variant of any of them fails binding.
      id = R.id.loading_additional_service_availability_view;
      AppCompatTextView loadingAdditionalServiceAvailabilityView = ViewBindings.findChildViewById(rootView, id);
      if (loadingAdditionalServiceAvailabilityView == null) {
        break missingId;
      }
      id = R.id.loading_extra_view;
      AppCompatTextView loadingExtraView = ViewBindings.findChildViewById(rootView, id);
      if (loadingExtraView == null) {
        break missingId;
      }
      id = R.id.loading_logo_background_view;
      ShapeableImageView loadingLogoBackgroundView = ViewBindings.findChildViewById(rootView, id);
      if (loadingLogoBackgroundView == null) {
        break missingId;
      }
      id = R.id.loading_logo_view;
      RetailerLogoView loadingLogoView = ViewBindings.findChildViewById(rootView, id);
      if (loadingLogoView == null) {
        break missingId;
      }
      id = R.id.loading_name_view;
      AppCompatTextView loadingNameView = ViewBindings.findChildViewById(rootView, id);
      if (loadingNameView == null) {
        break missingId;
      }
      id = R.id.loading_service_availability_view;
      AppCompatTextView loadingServiceAvailabilityView = ViewBindings.findChildViewById(rootView, id);
      if (loadingServiceAvailabilityView == null) {
        break missingId;
      }
      id = R.id.logo_view;
      RetailerLogoView logoView = ViewBindings.findChildViewById(rootView, id);
      if (logoView == null) {
        break missingId;
      }
      id = R.id.name_view;
      AppCompatTextView nameView = ViewBindings.findChildViewById(rootView, id);
      if (nameView == null) {
        break missingId;
      }
      id = R.id.space;
      Space space = ViewBindings.findChildViewById(rootView, id);
      if (space == null) {
        break missingId;
      }
      id = R.id.root_layout;
      // root_layout is searched for among the children of rootView and is a separate view from
      // rootView itself, which is neither cast nor checked by id.
      ConstraintLayout rootLayout = ViewBindings.findChildViewById(rootView, id);
      if (rootLayout == null) {
        break missingId;
      }
      id = R.id.service_availability_view;
      AppCompatTextView serviceAvailabilityView = ViewBindings.findChildViewById(rootView, id);
      if (serviceAvailabilityView == null) {
        break missingId;
      }
      // Twenty-five arguments: rootView, followed by the twenty-four found views in lookup order,
      // matching the constructor's parameters one to one.
      return new IcStoreCardBinding(rootView, additionalServiceAvailabilityView, badgesContainer, badgesFlow, imageView, bottomExtensionImages, spacerView, textView, chevron, content, dsStoreCardContent, extension, extraView, labelView, loadingAdditionalServiceAvailabilityView, loadingExtraView, loadingLogoBackgroundView, loadingLogoView, loadingNameView, loadingServiceAvailabilityView, logoView, nameView, space, rootLayout, serviceAvailabilityView);
    }
    // getResourceName returns the full package:id/entry name of the missing id, so the message
    // identifies the view without any separate table of names.
    String missingName = rootView.getResources().getResourceName(id);
    // No partially filled binding is ever returned; a single missing id stops binding with this
    // exception.
    throw new NullPointerException("Missing required view with ID: ".concat(missingName));
  }
}
