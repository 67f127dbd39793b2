/*
 * View binding for the simple placement layout: a FrameLayout root that holds a placement
 * background FrameLayout and a text view. inflate creates the view tree, and bind gathers the
 * references into one holder with final fields.
 */
package com.instacart.client.checkout.ui.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import com.instacart.client.starmarket.R;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class IcCheckoutSimplePlacementBinding implements ViewBinding {
  @NonNull public final FrameLayout rootView;

  @NonNull public final FrameLayout placementBackground;

  @NonNull public final TextView text;

  public IcCheckoutSimplePlacementBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout placementBackground, @NonNull TextView text) {
    this.rootView = rootView;
    this.placementBackground = placementBackground;
    this.text = text;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

    /**
     * Binds the views of an inflated ic__checkout_simple_placement layout; throws NullPointerException naming the first
     * missing ID.
     */
    public static IcCheckoutSimplePlacementBinding bind(View rootView) {
        // The root cast throws ClassCastException unless the view passed in is this layout's
        // FrameLayout root.
        return new IcCheckoutSimplePlacementBinding(
            (android.widget.FrameLayout) rootView,
            BindingViews.<android.widget.FrameLayout>require(rootView, R.id.placement_background),
            BindingViews.<android.widget.TextView>require(rootView, R.id.text));
    }

    public static IcCheckoutSimplePlacementBinding inflate(LayoutInflater inflater) {
        // A null parent means no parent layout params and no attaching.
        return inflate(inflater, null, false);
    }

    public static IcCheckoutSimplePlacementBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflation gets the parent only for layout params and never attaches; addView does that
        // only when asked, so a null parent with attachToParent true throws NullPointerException.
        View root = inflater.inflate(R.layout.ic__checkout_simple_placement, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
