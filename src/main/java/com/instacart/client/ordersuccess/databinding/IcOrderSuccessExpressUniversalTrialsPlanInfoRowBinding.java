/*
 * Binds one row of the express universal trials plan info, which holds a savings label and a
 * savings value. inflate builds the row from its layout resource and passes the root to bind,
 * which casts the root to ConstraintLayout and then looks up both text views by ID. Because this
 * layout is itself a row, it can be inflated once per item inside a parent list.
 */
package com.instacart.client.ordersuccess.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import com.instacart.client.starmarket.R;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.instacart.client.core.views.text.ICTextView;

public final class IcOrderSuccessExpressUniversalTrialsPlanInfoRowBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ICTextView savingsText;

  @NonNull
  public final ICTextView savingsValue;

  public IcOrderSuccessExpressUniversalTrialsPlanInfoRowBinding(
      @NonNull ConstraintLayout rootView, @NonNull ICTextView savingsText,
      @NonNull ICTextView savingsValue) {
    this.rootView = rootView;
    this.savingsText = savingsText;
    this.savingsValue = savingsValue;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

    /**
     * Binds the views of an inflated ic__order_success_express_universal_trials_plan_info_row layout; throws NullPointerException naming the first
     * missing ID.
     */
    public static IcOrderSuccessExpressUniversalTrialsPlanInfoRowBinding bind(View rootView) {
        // The root cast runs before either lookup, so a row layout whose root is not a
        // ConstraintLayout fails with ClassCastException before any ID is checked.
        return new IcOrderSuccessExpressUniversalTrialsPlanInfoRowBinding(
            (androidx.constraintlayout.widget.ConstraintLayout) rootView,
            BindingViews.<com.instacart.client.core.views.text.ICTextView>require(rootView, R.id.savings_text),
            BindingViews.<com.instacart.client.core.views.text.ICTextView>require(rootView, R.id.savings_value));
    }

    public static IcOrderSuccessExpressUniversalTrialsPlanInfoRowBinding inflate(LayoutInflater inflater) {
        // Inflates with no parent and does not attach the view, so the caller must add the
        // returned root to a container.
        return inflate(inflater, null, false);
    }

    public static IcOrderSuccessExpressUniversalTrialsPlanInfoRowBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Passing the parent with attachToRoot set to false gives the row layout params from that
        // parent, and the explicit addView below then attaches it only when attachToParent is
        // true. That case requires a non-null parent.
        View root = inflater.inflate(R.layout.ic__order_success_express_universal_trials_plan_info_row, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
