/*
 * Binds the delivery image row: a constraint layout holding a caption, an image section, the
 * picture, a retry text and an error Group. bind checks the five children in a fixed order and
 * stops at the first missing one, so the exception names only that view. Only errorGroup, picture
 * and retry are kept as fields for callers.
 */
package com.instacart.client.order.status.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.viewbinding.ViewBindings;
import com.instacart.client.starmarket.R;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;

public final class IcOrderStatusRowDeliveryImageBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final Group errorGroup;

  @NonNull
  public final ImageView picture;

  @NonNull
  public final TextView retry;

  /**
   * caption and imageSection must exist for bind to succeed, but they are not stored, so callers
   * cannot reach them through this object.
   */
  public IcOrderStatusRowDeliveryImageBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView caption, @NonNull Group errorGroup,
      @NonNull ConstraintLayout imageSection, @NonNull ImageView picture, @NonNull TextView retry) {
    this.rootView = rootView;
    this.errorGroup = errorGroup;
    this.picture = picture;
    this.retry = retry;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static IcOrderStatusRowDeliveryImageBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.ic__order_status_row_delivery_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IcOrderStatusRowDeliveryImageBinding bind(@NonNull View rootView) {
    // id is reassigned before each lookup so that on failure it still identifies the child that
    // was not found. For example, if picture is missing, the message names R.id.picture and retry
    // is never looked up.
    int id;
    id = R.id.caption;
    TextView caption = ViewBindings.findChildViewById(rootView, id);
    if (caption != null) {
      id = R.id.error_group;
      Group errorGroup = ViewBindings.findChildViewById(rootView, id);
      if (errorGroup != null) {
        id = R.id.image_section;
        ConstraintLayout imageSection = ViewBindings.findChildViewById(rootView, id);
        if (imageSection != null) {
          id = R.id.picture;
          ImageView picture = ViewBindings.findChildViewById(rootView, id);
          if (picture != null) {
            id = R.id.retry;
            TextView retry = ViewBindings.findChildViewById(rootView, id);
            if (retry != null) {
              // The root cast runs only after all five lookups pass. A root that is not a
              // ConstraintLayout throws ClassCastException here.
              return new IcOrderStatusRowDeliveryImageBinding((ConstraintLayout) rootView, caption, errorGroup, imageSection, picture, retry);
            }
          }
        }
      }
    }
    // Every failed check falls through the nested ifs to this one throw.
    throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
  }
}
