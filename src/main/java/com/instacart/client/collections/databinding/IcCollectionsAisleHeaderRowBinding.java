/*
 * Holds typed references to an aisle header row layout: a ConstraintLayout root with two text
 * views. A row is obtained by inflating the layout or by binding an already inflated view. Both
 * inflate overloads end in bind, which does all the casting and child lookup, so bind is the
 * single place that fixes which view ids the layout must contain.
 */
package com.instacart.client.collections.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.Nullable;
import com.instacart.client.home.databinding.ICBindingViews;
import com.instacart.client.starmarket.R;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class IcCollectionsAisleHeaderRowBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView actionText;

  @NonNull
  public final AppCompatTextView leadingText;

  public IcCollectionsAisleHeaderRowBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView actionText, @NonNull AppCompatTextView leadingText) {
    this.rootView = rootView;
    this.actionText = actionText;
    this.leadingText = leadingText;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static IcCollectionsAisleHeaderRowBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and no attach, the returned root is detached and the caller must add it
    // to a hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IcCollectionsAisleHeaderRowBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is always inflated unattached, and attaching is done separately below so that
    // bind receives the row's own root, not the parent.
    View root = inflater.inflate(R.layout.ic__collections_aisle_header_row, parent, false);
    if (attachToParent) {
      // If attachToParent is true and parent is null, this throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IcCollectionsAisleHeaderRowBinding bind(@NonNull View rootView) {
    // The root must itself be a ConstraintLayout or the cast throws ClassCastException. Both text
    // views are fetched from it by id through ICBindingViews.require.
    return new IcCollectionsAisleHeaderRowBinding(
        (ConstraintLayout) rootView,
        ICBindingViews.<AppCompatTextView>require(rootView, R.id.action_text),
        ICBindingViews.<AppCompatTextView>require(rootView, R.id.leading_text));
  }
}
