/*
 * Turns the ic__container_module_dismissable_banner layout into typed references to its banner
 * views. inflate creates the view tree, optionally attaches it to a parent, and hands the root to
 * bind; a caller can also pass an already inflated root to bind directly. bind looks up twelve
 * child ids in a fixed order and builds the binding only when every one is found, otherwise it
 * throws naming the first id that was absent. The binding keeps the found views in final fields
 * and holds no other state.
 */
package com.instacart.client.ui.dismissablebanner.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

import com.instacart.client.core.views.text.ICNonActionTextView;
import com.instacart.client.core.views.text.ICTextView;
import com.instacart.client.starmarket.R;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.viewbinding.ViewBindings;

public final class IcContainerModuleDismissableBannerBinding implements ViewBinding {
  /**
   * This is the inflated root itself; bind casts the view it receives to ConstraintLayout, so a
   * root of any other class throws ClassCastException at that cast.
   */
  public final ConstraintLayout rootView;

  public final ImageView icDismissableBannerClose;

  public final FrameLayout icDismissableBannerCloseClickFrame;

  public final ConstraintLayout icDismissableBannerContainer;

  public final ICNonActionTextView icDismissableBannerCta;

  public final ICTextView icDismissableBannerDisclaimer;

  public final ICNonActionTextView icDismissableBannerHeading;

  public final ImageView icDismissableBannerImage;

  public final ICNonActionTextView icDismissableBannerSubheading;

  public final ICNonActionTextView icDismissableBannerTag;

  /**
   * Parameters arrive in bind's lookup order. Only ten of them get fields; bottomMargin and the
   * two guidelines must still exist for bind to succeed, but nothing here keeps a reference to
   * them.
   */
  public IcContainerModuleDismissableBannerBinding(ConstraintLayout rootView, View bottomMargin,
      ImageView icDismissableBannerClose, FrameLayout icDismissableBannerCloseClickFrame,
      ConstraintLayout icDismissableBannerContainer, ICNonActionTextView icDismissableBannerCta,
      ICTextView icDismissableBannerDisclaimer, ICNonActionTextView icDismissableBannerHeading,
      ImageView icDismissableBannerImage, Guideline icDismissableBannerImageGuideline,
      ICNonActionTextView icDismissableBannerSubheading, ICNonActionTextView icDismissableBannerTag,
      Guideline icDismissableTopMarginGuideline) {
    this.rootView = rootView;
    this.icDismissableBannerClose = icDismissableBannerClose;
    this.icDismissableBannerCloseClickFrame = icDismissableBannerCloseClickFrame;
    this.icDismissableBannerContainer = icDismissableBannerContainer;
    this.icDismissableBannerCta = icDismissableBannerCta;
    this.icDismissableBannerDisclaimer = icDismissableBannerDisclaimer;
    this.icDismissableBannerHeading = icDismissableBannerHeading;
    this.icDismissableBannerImage = icDismissableBannerImage;
    this.icDismissableBannerSubheading = icDismissableBannerSubheading;
    this.icDismissableBannerTag = icDismissableBannerTag;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates the layout without attaching it, then adds it to parent when attachToParent is true,
   * in which case parent must be non-null.
   */
  public static IcContainerModuleDismissableBannerBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToParent false lets the inflater size the root with parent's
    // layout params without adding it, and a null parent is accepted as long as attachToParent is
    // false.
    View root = inflater.inflate(R.layout.ic__container_module_dismissable_banner, parent, false);
    if (attachToParent) {
      // Attaching here instead of inside inflate keeps root pointing at the layout's own root,
      // which is what bind needs, rather than at the parent.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Binds the views of an inflated ic__container_module_dismissable_banner layout.
   */
  public static IcContainerModuleDismissableBannerBinding bind(View rootView) {
    // id holds the view being looked up, so the exception names the first missing one.
    int id;
    // Each failed lookup breaks out of this labeled block to the throw below with id still set to
    // the view that was missing, so only a complete set of views reaches the constructor call.
    missingId: {
      id = R.id.bottom_margin;
      View bottomMargin = ViewBindings.findChildViewById(rootView, id);
      if (bottomMargin == null) {
        break missingId;
      }
      id = R.id.ic_dismissable_banner_close;
      // findChildViewById is generic, so assigning its result to ImageView inserts a cast; a view
      // found under this id but of another class throws ClassCastException instead of reaching the
      // null check.
      ImageView close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }
      id = R.id.ic_dismissable_banner_close_click_frame;
      FrameLayout closeClickFrame = ViewBindings.findChildViewById(rootView, id);
      if (closeClickFrame == null) {
        break missingId;
      }
      id = R.id.ic_dismissable_banner_container;
      ConstraintLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }
      id = R.id.ic_dismissable_banner_cta;
      ICNonActionTextView cta = ViewBindings.findChildViewById(rootView, id);
      if (cta == null) {
        break missingId;
      }
      id = R.id.ic_dismissable_banner_disclaimer;
      ICTextView disclaimer = ViewBindings.findChildViewById(rootView, id);
      if (disclaimer == null) {
        break missingId;
      }
      id = R.id.ic_dismissable_banner_heading;
      ICNonActionTextView heading = ViewBindings.findChildViewById(rootView, id);
      if (heading == null) {
        break missingId;
      }
      id = R.id.ic_dismissable_banner_image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }
      id = R.id.ic_dismissable_banner_image_guideline;
      Guideline imageGuideline = ViewBindings.findChildViewById(rootView, id);
      if (imageGuideline == null) {
        break missingId;
      }
      id = R.id.ic_dismissable_banner_subheading;
      ICNonActionTextView subheading = ViewBindings.findChildViewById(rootView, id);
      if (subheading == null) {
        break missingId;
      }
      id = R.id.ic_dismissable_banner_tag;
      ICNonActionTextView tag = ViewBindings.findChildViewById(rootView, id);
      if (tag == null) {
        break missingId;
      }
      id = R.id.ic_dismissable_top_margin_guideline;
      Guideline topMarginGuideline = ViewBindings.findChildViewById(rootView, id);
      if (topMarginGuideline == null) {
        break missingId;
      }
      // Arguments follow the constructor's parameter order, which is the same as the lookup order
      // above, with the root passed once as the cast ConstraintLayout.
      return new IcContainerModuleDismissableBannerBinding((ConstraintLayout) rootView, bottomMargin, close, closeClickFrame, container, cta, disclaimer, heading, image, imageGuideline, subheading, tag, topMarginGuideline);
    }
    // getResourceName gives the full name of the missing id in the form package:id/entry; for
    // example, if every lookup succeeds up to the tag, the name ends in
    // id/ic_dismissable_banner_tag.
    String missingName = rootView.getResources().getResourceName(id);
    // The same exception type is thrown whichever view is missing, so a layout edit that drops or
    // renames any of these ids fails at bind time rather than later when a field is used.
    throw new NullPointerException("Missing required view with ID: ".concat(missingName));
  }
}
