/*
 * Holds typed references to the views of the checkout payment option layout, whose root is a
 * checkable constraint layout. inflate() creates the layout and hands it to bind(), which looks up
 * each child by ID and builds the binding. Callers then read the public fields instead of
 * searching the view tree again.
 */
package com.instacart.client.checkout.v3.payment.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import com.instacart.client.starmarket.R;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.instacart.library.widgets.ICCheckableConstraintLayout;

public final class IcCheckoutPaymentOptionBinding implements ViewBinding {
  @NonNull
  public final ICCheckableConstraintLayout rootView;

  @NonNull
  public final View paymentOptionChevron;

  @NonNull
  public final TextView paymentOptionEmail;

  @NonNull
  public final ImageView paymentOptionIcon;

  @NonNull
  public final TextView paymentOptionPromotion;

  @NonNull
  public final TextView paymentOptionTitle;

  /**
   * rootView becomes the binding's root, and the five child views are stored as given, with no
   * lookup or checks done here.
   */
  public IcCheckoutPaymentOptionBinding(@NonNull ICCheckableConstraintLayout rootView,
      @NonNull ICCheckableConstraintLayout checkoutPaymentOptionRoot,
      @NonNull View paymentOptionChevron, @NonNull TextView paymentOptionEmail,
      @NonNull ImageView paymentOptionIcon, @NonNull TextView paymentOptionPromotion,
      @NonNull TextView paymentOptionTitle) {
    this.rootView = rootView;
    this.paymentOptionChevron = paymentOptionChevron;
    this.paymentOptionEmail = paymentOptionEmail;
    this.paymentOptionIcon = paymentOptionIcon;
    this.paymentOptionPromotion = paymentOptionPromotion;
    this.paymentOptionTitle = paymentOptionTitle;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

    /**
     * Binds the views of an inflated ic__checkout_payment_option layout; throws NullPointerException naming the first
     * missing ID.
     */
    public static IcCheckoutPaymentOptionBinding bind(View rootView) {
        // The root must itself be a checkable constraint layout, or this cast throws
        // ClassCastException before any ID lookup. The looked-up views are then passed in
        // constructor order.
        return new IcCheckoutPaymentOptionBinding(
            (com.instacart.library.widgets.ICCheckableConstraintLayout) rootView,
            BindingViews.<com.instacart.library.widgets.ICCheckableConstraintLayout>require(rootView, R.id.checkout_payment_option_root),
            BindingViews.<android.view.View>require(rootView, R.id.payment_option_chevron),
            BindingViews.<android.widget.TextView>require(rootView, R.id.payment_option_email),
            BindingViews.<android.widget.ImageView>require(rootView, R.id.payment_option_icon),
            BindingViews.<android.widget.TextView>require(rootView, R.id.payment_option_promotion),
            BindingViews.<android.widget.TextView>require(rootView, R.id.payment_option_title));
    }

    /**
     * Inflates with no parent and without attaching, so the root gets no layout params from a
     * parent.
     */
    public static IcCheckoutPaymentOptionBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static IcCheckoutPaymentOptionBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Attaching is never left to the inflater. Passing the parent still lets it build layout
        // params, and the view is added below only when asked. If attachToParent is true, parent
        // must be non-null or addView throws NullPointerException.
        View root = inflater.inflate(R.layout.ic__checkout_payment_option, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
