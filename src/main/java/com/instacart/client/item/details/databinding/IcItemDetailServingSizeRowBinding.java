/*
 * Binds the serving size row and exposes its icon, title and two text rows as typed fields.
 * inflate creates the layout and passes its root to bind, which casts the root and each child it
 * finds by id to its expected class.
 */
package com.instacart.client.item.details.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.instacart.client.core.views.text.ICNonActionTextView;

public final class IcItemDetailServingSizeRowBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final ICNonActionTextView row1;

  @NonNull
  public final ICNonActionTextView row2;

  @NonNull
  public final ICNonActionTextView title;

  public IcItemDetailServingSizeRowBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView icon, @NonNull ICNonActionTextView row1, @NonNull ICNonActionTextView row2,
      @NonNull ICNonActionTextView title) {
    this.rootView = rootView;
    this.icon = icon;
    this.row1 = row1;
    this.row2 = row2;
    this.title = title;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static IcItemDetailServingSizeRowBinding inflate(@NonNull android.view.LayoutInflater inflater, android.view.ViewGroup parent,
      boolean attachToParent) {
    // The parent is used only for layout params here; attaching happens below, so the view handed
    // to bind is always the inflated root.
    View root = inflater.inflate(com.instacart.client.starmarket.R.layout.ic__item_detail_serving_size_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IcItemDetailServingSizeRowBinding bind(@NonNull View rootView) {
    // Arguments follow the constructor's order of icon, row1, row2, title; a view of another class
    // under any of these ids makes its cast throw ClassCastException.
    return new IcItemDetailServingSizeRowBinding(
        (ConstraintLayout) rootView,
        (ImageView) rootView.findViewById(com.instacart.client.starmarket.R.id.icon),
        (ICNonActionTextView) rootView.findViewById(com.instacart.client.starmarket.R.id.row1),
        (ICNonActionTextView) rootView.findViewById(com.instacart.client.starmarket.R.id.row2),
        (ICNonActionTextView) rootView.findViewById(com.instacart.client.starmarket.R.id.title));
  }
}
