/*
 * View binding for the express payment placement row: inflate builds the layout, and bind looks up
 * the action icon, background, icon and text views under a ConstraintLayout root. It returns one
 * object that keeps those references, so callers need no lookups of their own. Both inflate
 * overloads end in bind, so each path fails the same way when an ID is absent.
 */
package com.instacart.client.checkout.ui.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import com.instacart.client.starmarket.R;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.instacart.client.core.views.text.ICNonActionTextView;

public final class IcCheckoutPaymentExpressPlacementBinding implements ViewBinding {
  @NonNull public final ConstraintLayout rootView;

  @NonNull public final ImageView actionIcon;

  @NonNull public final View background;

  @NonNull public final ImageView icon;

  @NonNull public final ICNonActionTextView text;

  public IcCheckoutPaymentExpressPlacementBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView actionIcon, @NonNull View background, @NonNull ImageView icon,
      @NonNull ICNonActionTextView text) {
    this.rootView = rootView;
    this.actionIcon = actionIcon;
    this.background = background;
    this.icon = icon;
    this.text = text;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

    /**
     * Binds the views of an inflated ic__checkout_payment_express_placement layout; throws NullPointerException naming the first
     * missing ID.
     */
    public static IcCheckoutPaymentExpressPlacementBinding bind(View rootView) {
        // The cast throws ClassCastException unless the view passed in is the ConstraintLayout
        // root of this layout, for example if bind is given a child view instead of the root.
        return new IcCheckoutPaymentExpressPlacementBinding(
            (androidx.constraintlayout.widget.ConstraintLayout) rootView,
            BindingViews.<android.widget.ImageView>require(rootView, R.id.action_icon),
            BindingViews.<android.view.View>require(rootView, R.id.background),
            BindingViews.<android.widget.ImageView>require(rootView, R.id.icon),
            BindingViews.<com.instacart.client.core.views.text.ICNonActionTextView>require(rootView, R.id.text));
    }

    public static IcCheckoutPaymentExpressPlacementBinding inflate(LayoutInflater inflater) {
        // Passes a null parent, so the layout is inflated without parent layout params and stays
        // detached.
        return inflate(inflater, null, false);
    }

    public static IcCheckoutPaymentExpressPlacementBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The parent is given to inflate only so its layout params are applied, and attaching is
        // done by hand below. With attachToParent true and a null parent, addView throws
        // NullPointerException.
        View root = inflater.inflate(R.layout.ic__checkout_payment_express_placement, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
