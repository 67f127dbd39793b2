/*
 * Holds typed references to the views of the express countdown layout on the order success screen.
 * Callers get an instance through inflate, which creates the layout from its resource and then
 * hands the root to bind. Callers can also call bind directly on a root that was inflated
 * elsewhere. bind looks up each child by ID and passes the views to the constructor, and getRoot
 * returns the ConstraintLayout that the layout's root must be.
 */
package com.instacart.client.ordersuccess.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import com.instacart.client.starmarket.R;

import android.view.View;
import android.widget.Space;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.instacart.client.core.views.text.ICTextView;
import com.instacart.client.ordersuccess.expresscountdown.ICExpressCountdownView;
import com.instacart.design.molecules.Button;

public final class IcOrderSuccessExpressCountdownBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ICExpressCountdownView countdown;

  @NonNull
  public final Button ctaButton;

  @NonNull
  public final ICTextView disclaimers;

  @NonNull
  public final ICTextView heading;

  @NonNull
  public final ICTextView subheading;

  public IcOrderSuccessExpressCountdownBinding(@NonNull ConstraintLayout rootView,
      @NonNull Space countdownDivider, @NonNull ICExpressCountdownView countdown,
      @NonNull Button ctaButton, @NonNull ICTextView disclaimers, @NonNull ICTextView heading,
      @NonNull ICTextView subheading) {
    this.rootView = rootView;
    this.countdown = countdown;
    this.ctaButton = ctaButton;
    this.disclaimers = disclaimers;
    this.heading = heading;
    this.subheading = subheading;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

    /**
     * Binds the views of an inflated ic__order_success_express_countdown layout; throws NullPointerException naming the first
     * missing ID.
     */
    public static IcOrderSuccessExpressCountdownBinding bind(View rootView) {
        // The root is cast before any ID lookup, so a layout whose root is not a ConstraintLayout
        // throws ClassCastException even when every ID is present.
        return new IcOrderSuccessExpressCountdownBinding(
            (androidx.constraintlayout.widget.ConstraintLayout) rootView,
            BindingViews.<android.widget.Space>require(rootView, R.id.countdown_divider),
            BindingViews.<com.instacart.client.ordersuccess.expresscountdown.ICExpressCountdownView>require(rootView, R.id.countdown),
            BindingViews.<com.instacart.design.molecules.Button>require(rootView, R.id.cta_button),
            BindingViews.<com.instacart.client.core.views.text.ICTextView>require(rootView, R.id.disclaimers),
            BindingViews.<com.instacart.client.core.views.text.ICTextView>require(rootView, R.id.heading),
            BindingViews.<com.instacart.client.core.views.text.ICTextView>require(rootView, R.id.subheading));
    }

    public static IcOrderSuccessExpressCountdownBinding inflate(LayoutInflater inflater) {
        // With no parent, the view is inflated without parent-derived layout params and is left
        // detached, so the caller must add it to a container itself.
        return inflate(inflater, null, false);
    }

    public static IcOrderSuccessExpressCountdownBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Passing the parent while giving attachToRoot as false lets the parent generate layout
        // params for the root. The attach itself is done separately below by addView, so the
        // method always returns a binding for the inflated root rather than for the parent.
        View root = inflater.inflate(R.layout.ic__order_success_express_countdown, parent, false);
        // Setting attachToParent to true requires a non-null parent; with a null parent, the
        // addView call below throws NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
