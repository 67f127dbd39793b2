/*
 * Binds the order-issues confirmation step, a ConstraintLayout with two TextViews under ids
 * description_text and description, and exposes the root and the description view. inflate
 * inflates the layout and then calls bind, and bind also accepts a view inflated elsewhere.
 */
package com.instacart.client.orderissues.databinding;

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

public final class IcOrderIssuesConfirmationStepBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * This is the view found under id description, which is the constructor's last argument, not the
   * one under description_text.
   */
  @NonNull
  public final TextView description;

  public IcOrderIssuesConfirmationStepBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView descriptionText, @NonNull TextView description) {
    this.rootView = rootView;
    this.description = description;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static IcOrderIssuesConfirmationStepBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, leaving the view detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IcOrderIssuesConfirmationStepBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The view is inflated detached and attached by hand afterwards. When attachToParent is true,
    // parent must not be null.
    View root = inflater.inflate(R.layout.ic__order_issues_confirmation_step, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IcOrderIssuesConfirmationStepBinding bind(@NonNull View rootView) {
    // Lookups follow constructor order: the description_text view is fetched first and passed as
    // descriptionText, then description. A root that is not a ConstraintLayout throws
    // ClassCastException.
    return new IcOrderIssuesConfirmationStepBinding(
        (ConstraintLayout) rootView,
        ICBindingViews.<TextView>require(rootView, R.id.description_text),
        ICBindingViews.<TextView>require(rootView, R.id.description));
  }
}
