/*
 * Gives typed access to the views of the cart's actionable awareness banner layout. The inflate
 * overloads turn the layout resource into a view tree and pass its root to bind. bind looks up the
 * button, header, icon and sub-header by ID and stores them with the root, so callers read fields
 * instead of repeating lookups.
 */
package com.instacart.client.cart.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import com.instacart.client.starmarket.R;

import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.instacart.client.core.views.text.ICTextView;
import com.instacart.snacks.button.SecondaryButton;

public final class IcCartActionableAwarenessBannerBinding implements ViewBinding {
  public final ConstraintLayout rootView;

  public final SecondaryButton button;

  public final ICTextView header;

  public final ImageView icon;

  /**
   * Filled from R.id.subheader, whose spelling differs from this field's name.
   */
  public final ICTextView subHeader;

  public IcCartActionableAwarenessBannerBinding(ConstraintLayout rootView,
      SecondaryButton button, ICTextView header, ImageView icon,
      ICTextView subHeader) {
    this.rootView = rootView;
    this.button = button;
    this.header = header;
    this.icon = icon;
    this.subHeader = subHeader;
  }

  @Override
  public View getRoot() {
    return rootView;
  }

    /**
     * Binds the views of an inflated ic__cart_actionable_awareness_banner layout; throws NullPointerException naming the first
     * missing ID.
     */
    public static IcCartActionableAwarenessBannerBinding bind(View rootView) {
        // The root is cast to ConstraintLayout without a check before any child is looked up, so
        // binding a view of another type fails with ClassCastException.
        return new IcCartActionableAwarenessBannerBinding(
            (androidx.constraintlayout.widget.ConstraintLayout) rootView,
            BindingViews.<com.instacart.snacks.button.SecondaryButton>require(rootView, R.id.button),
            BindingViews.<com.instacart.client.core.views.text.ICTextView>require(rootView, R.id.header),
            BindingViews.<android.widget.ImageView>require(rootView, R.id.icon),
            BindingViews.<com.instacart.client.core.views.text.ICTextView>require(rootView, R.id.subheader));
    }

    public static IcCartActionableAwarenessBannerBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static IcCartActionableAwarenessBannerBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflates without attaching so that bind receives the layout's own root; the parent, if
        // given, still supplies the layout params.
        View root = inflater.inflate(R.layout.ic__cart_actionable_awareness_banner, parent, false);
        if (attachToParent) {
            // Attaching happens here instead, so a null parent with attachToParent true throws
            // NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }
}
