/*
 * Binds the order-history error row, a ConstraintLayout holding a description TextView and a retry
 * Button, and exposes the root and the retry button. Both inflate overloads end in bind, and bind
 * can also be handed a view that was inflated elsewhere.
 */
package com.instacart.client.orderhistory.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.Nullable;
import com.instacart.client.home.databinding.ICBindingViews;
import com.instacart.client.starmarket.R;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.instacart.design.molecules.Button;

public final class IcOrderhistoryErrorRowBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * The design-library Button found under id retry. It is public so callers can attach the retry
   * action to it.
   */
  @NonNull
  public final Button retry;

  public IcOrderhistoryErrorRowBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView description, @NonNull Button retry) {
    this.rootView = rootView;
    this.retry = retry;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static IcOrderhistoryErrorRowBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the row stays detached and attachToParent is false.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IcOrderhistoryErrorRowBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflating detached and adding by hand keeps one path into bind. When attachToParent is true,
    // parent must not be null.
    View root = inflater.inflate(R.layout.ic__orderhistory_error_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IcOrderhistoryErrorRowBinding bind(@NonNull View rootView) {
    // Child views are fetched in constructor argument order, description first and then retry. A
    // root of another type fails the cast.
    return new IcOrderhistoryErrorRowBinding(
        (ConstraintLayout) rootView,
        ICBindingViews.<TextView>require(rootView, R.id.description),
        ICBindingViews.<Button>require(rootView, R.id.retry));
  }
}
