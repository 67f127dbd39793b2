/*
 * Binds one selectable item row in the order-issues flow: a ConstraintLayout root holding a
 * CheckBox, an ImageView and an AppCompatTextView label. All three are public fields, so an
 * adapter can set the check state, the picture and the text. A binding comes from inflate, which
 * inflates and then calls bind, or from bind on an existing view. bind fetches each child by
 * passing its id to ICBindingViews.require.
 */
package com.instacart.client.orderissues.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.Nullable;
import com.instacart.client.home.databinding.ICBindingViews;
import com.instacart.client.starmarket.R;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.instacart.snacks.component.CheckBox;

public final class IcOrderissuesItemSelectionItemBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * This CheckBox is the snacks component class, not android.widget.CheckBox.
   */
  @NonNull
  public final CheckBox checkbox;

  @NonNull
  public final ImageView image;

  @NonNull
  public final AppCompatTextView label;

  public IcOrderissuesItemSelectionItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull CheckBox checkbox, @NonNull ImageView image, @NonNull AppCompatTextView label) {
    this.rootView = rootView;
    this.checkbox = checkbox;
    this.image = image;
    this.label = label;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static IcOrderissuesItemSelectionItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root receives no parent layout parameters and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IcOrderissuesItemSelectionItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The inflater is told not to attach, and the row is added to parent by hand afterwards. That
    // step needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.ic__orderissues_item_selection_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IcOrderissuesItemSelectionItemBinding bind(@NonNull View rootView) {
    // Children are fetched in argument order: checkbox, image, then label. The cast throws
    // ClassCastException if the root is not a ConstraintLayout.
    return new IcOrderissuesItemSelectionItemBinding(
        (ConstraintLayout) rootView,
        ICBindingViews.<CheckBox>require(rootView, R.id.checkbox),
        ICBindingViews.<ImageView>require(rootView, R.id.image),
        ICBindingViews.<AppCompatTextView>require(rootView, R.id.label));
  }
}
