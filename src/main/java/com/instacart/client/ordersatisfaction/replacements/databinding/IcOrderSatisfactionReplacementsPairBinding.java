/*
 * Inflates or binds the replacement-pair layout, whose root must be a ConstraintLayout, and
 * exposes its original-item and replacement-item rows plus the thumbs-up and thumbs-down toggles.
 * inflate creates the view tree, attaches it only on request, and then calls bind. bind looks up
 * each child id on the root through ICBindingViews.require and passes the views to the constructor
 * by position.
 */
package com.instacart.client.ordersatisfaction.replacements.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.Nullable;
import com.instacart.client.home.databinding.ICBindingViews;
import com.instacart.client.starmarket.R;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.instacart.design.row.RowView;
import com.instacart.design.view.CheckableImageView;

public final class IcOrderSatisfactionReplacementsPairBinding implements ViewBinding {
  public final ConstraintLayout rootView;

  public final RowView originalItem;

  public final RowView originalItemTitle;

  public final RowView replacementItem;

  public final RowView replacementItemTitle;

  public final CheckableImageView thumbDown;

  public final CheckableImageView thumbUp;

  /**
   * Parameters are positional. The four RowView parameters and the two CheckableImageView
   * parameters share types, so a swap in bind would compile and wire the wrong view into a field.
   */
  public IcOrderSatisfactionReplacementsPairBinding(ConstraintLayout rootView,
      @NonNull ConstraintLayout constraintLayout, @NonNull RowView originalItem,
      @NonNull RowView originalItemTitle, @NonNull RowView replacementItem,
      @NonNull RowView replacementItemTitle, @NonNull CheckableImageView thumbDown,
      @NonNull CheckableImageView thumbUp) {
    this.rootView = rootView;
    this.originalItem = originalItem;
    this.originalItemTitle = originalItemTitle;
    this.replacementItem = replacementItem;
    this.replacementItemTitle = replacementItemTitle;
    this.thumbDown = thumbDown;
    this.thumbUp = thumbUp;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static IcOrderSatisfactionReplacementsPairBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the view is not attached and no parent layout params apply while
    // inflating.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IcOrderSatisfactionReplacementsPairBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The view is inflated with attachToRoot false and then added by hand. With true,
    // LayoutInflater would return the parent instead of the inflated view, and bind would search
    // the wrong view.
    View root = inflater.inflate(R.layout.ic__order_satisfaction_replacements_pair, parent, false);
    // When attachToParent is true, parent must not be null, or addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IcOrderSatisfactionReplacementsPairBinding bind(@NonNull View rootView) {
    // The same root is cast twice, once for rootView and once for the constraintLayout argument. A
    // root of another type throws ClassCastException before any child is looked up.
    return new IcOrderSatisfactionReplacementsPairBinding(
        (ConstraintLayout) rootView,
        (ConstraintLayout) rootView,
        ICBindingViews.<RowView>require(rootView, R.id.original_item),
        ICBindingViews.<RowView>require(rootView, R.id.original_item_title),
        ICBindingViews.<RowView>require(rootView, R.id.replacement_item),
        ICBindingViews.<RowView>require(rootView, R.id.replacement_item_title),
        ICBindingViews.<CheckableImageView>require(rootView, R.id.thumb_down),
        ICBindingViews.<CheckableImageView>require(rootView, R.id.thumb_up));
  }
}
