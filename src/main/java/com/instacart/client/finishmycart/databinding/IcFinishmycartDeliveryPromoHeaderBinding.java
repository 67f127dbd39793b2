/*
 * Holds typed references to the root ConstraintLayout and to the logo image, subtitle and title
 * text views of the ic__finishmycart_delivery_promo_header layout. The inflate overloads inflate
 * that layout and pass its root to bind, which looks up each child by ID and hands the views to
 * the constructor. Callers then read the public fields or call getRoot.
 */
package com.instacart.client.finishmycart.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import com.instacart.client.starmarket.R;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class IcFinishmycartDeliveryPromoHeaderBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView icFinishmycartDeliveryPromoLogo;

  @NonNull
  public final TextView icFinishmycartDeliveryPromoSubtitle;

  @NonNull
  public final TextView icFinishmycartDeliveryPromoTitle;

  /**
   * Arguments are positional, and the subtitle and title parameters share a type, so swapping them
   * at a call site compiles but mislabels the views.
   */
  public IcFinishmycartDeliveryPromoHeaderBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView icFinishmycartDeliveryPromoLogo,
      @NonNull TextView icFinishmycartDeliveryPromoSubtitle,
      @NonNull TextView icFinishmycartDeliveryPromoTitle) {
    this.rootView = rootView;
    this.icFinishmycartDeliveryPromoLogo = icFinishmycartDeliveryPromoLogo;
    this.icFinishmycartDeliveryPromoSubtitle = icFinishmycartDeliveryPromoSubtitle;
    this.icFinishmycartDeliveryPromoTitle = icFinishmycartDeliveryPromoTitle;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

    /**
     * Binds the views of an inflated ic__finishmycart_delivery_promo_header layout; throws NullPointerException naming the first
     * missing ID.
     */
    public static IcFinishmycartDeliveryPromoHeaderBinding bind(View rootView) {
        // The root cast throws ClassCastException if the layout's top element is not a
        // ConstraintLayout.
        return new IcFinishmycartDeliveryPromoHeaderBinding(
            (androidx.constraintlayout.widget.ConstraintLayout) rootView,
            BindingViews.<android.widget.ImageView>require(rootView, R.id.ic_finishmycart_delivery_promo_logo),
            BindingViews.<android.widget.TextView>require(rootView, R.id.ic_finishmycart_delivery_promo_subtitle),
            BindingViews.<android.widget.TextView>require(rootView, R.id.ic_finishmycart_delivery_promo_title));
    }

    public static IcFinishmycartDeliveryPromoHeaderBinding inflate(LayoutInflater inflater) {
        // Passing no parent means the root gets no layout params from a container and is left
        // unattached.
        return inflate(inflater, null, false);
    }

    public static IcFinishmycartDeliveryPromoHeaderBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // With attachToRoot false, inflate returns the layout's own root, which bind needs; parent
        // still supplies layout params, and any attaching is done separately below.
        View root = inflater.inflate(R.layout.ic__finishmycart_delivery_promo_header, parent, false);
        // parent must be non-null when attachToParent is true, or addView throws
        // NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
