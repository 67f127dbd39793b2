/*
 * Binds the order-history empty-state layout, a ConstraintLayout that holds an image under id
 * empty_image. Callers either use one of the two inflate methods, both of which end in bind, or
 * pass an already inflated view straight to bind.
 */
package com.instacart.client.orderhistory.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.Nullable;
import com.instacart.client.home.databinding.ICBindingViews;
import com.instacart.client.starmarket.R;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class IcOrderhistoryEmptyBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  public IcOrderhistoryEmptyBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView emptyImage) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static IcOrderhistoryEmptyBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand that inflates with no parent and leaves the view detached, so the root gets no
    // layout parameters from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IcOrderhistoryEmptyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The inflater gets attachToParent false, so it uses parent only to build layout parameters.
    // Attaching is then done by hand, which means parent must be non-null whenever attachToParent
    // is true.
    View root = inflater.inflate(R.layout.ic__orderhistory_empty, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IcOrderhistoryEmptyBinding bind(@NonNull View rootView) {
    // The cast throws ClassCastException if the layout root is not a ConstraintLayout.
    return new IcOrderhistoryEmptyBinding(
        (ConstraintLayout) rootView,
        ICBindingViews.<ImageView>require(rootView, R.id.empty_image));
  }
}
