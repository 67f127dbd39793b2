/*
 * Binds the selected payment method row of a confirmation layout. inflate creates the view and
 * passes it to bind, which finds the container and text children and builds a binding whose root
 * is a LinearLayout. Only the root and the text view are kept as fields.
 */
package com.instacart.client.express.databinding;

import android.view.View;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import com.instacart.client.starmarket.R;

import com.instacart.client.core.views.text.ICNonActionTextView;

public final class IcExpressAccountNonMemberConfirmationSelectedPaymentMethodBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final ICNonActionTextView text;

    public IcExpressAccountNonMemberConfirmationSelectedPaymentMethodBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout selectedContainer, @NonNull ICNonActionTextView text) {
        this.rootView = rootView;
        this.text = text;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

  @NonNull
  public static IcExpressAccountNonMemberConfirmationSelectedPaymentMethodBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // The inflater gets the parent to build layout params but does not attach; the optional
    // explicit addView follows, and a null parent with attachToParent true throws.
    View root = inflater.inflate(R.layout.ic__express_account_non_member_confirmation_selected_payment_method, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IcExpressAccountNonMemberConfirmationSelectedPaymentMethodBinding bind(@NonNull View rootView) {
    // Children come from findViewById with direct casts and no presence check, so an absent child
    // leads to a null argument instead of an exception.
    return new IcExpressAccountNonMemberConfirmationSelectedPaymentMethodBinding((LinearLayout) rootView,
        (LinearLayout) rootView.findViewById(R.id.selected_container),
        (ICNonActionTextView) rootView.findViewById(R.id.text));
  }
}
