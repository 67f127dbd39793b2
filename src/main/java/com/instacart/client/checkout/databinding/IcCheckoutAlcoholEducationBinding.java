/*
 * View binding for ic__checkout_alcohol_education, rooted at a ConstraintLayout and exposing a
 * leading image, an ICNonActionTextView text and a trailing icon. bind casts the root and looks up
 * container, leading_image, text and trailing_icon in that order, then passes them to the
 * constructor, which keeps the three exposed views.
 */
package com.instacart.client.checkout.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import com.instacart.client.starmarket.R;

import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.instacart.client.core.views.text.ICNonActionTextView;

public final class IcCheckoutAlcoholEducationBinding implements ViewBinding {
  public final ConstraintLayout rootView;

  public final ImageView leadingImage;

  public final ICNonActionTextView text;

  public final ImageView trailingIcon;

  public IcCheckoutAlcoholEducationBinding(ConstraintLayout rootView,
      ConstraintLayout container, ImageView leadingImage,
      ICNonActionTextView text, ImageView trailingIcon) {
    this.rootView = rootView;
    this.leadingImage = leadingImage;
    this.text = text;
    this.trailingIcon = trailingIcon;
  }

  @Override
  public View getRoot() {
    return rootView;
  }

    /**
     * Binds the views of an inflated ic__checkout_alcohol_education layout; throws NullPointerException naming the first
     * missing ID.
     */
    public static IcCheckoutAlcoholEducationBinding bind(View rootView) {
        // Constructor parameters line up with this argument order. The two ImageView lookups share
        // a type, so swapping leading_image and trailing_icon would still compile but would bind
        // the wrong views.
        return new IcCheckoutAlcoholEducationBinding(
            (androidx.constraintlayout.widget.ConstraintLayout) rootView,
            BindingViews.<androidx.constraintlayout.widget.ConstraintLayout>require(rootView, R.id.container),
            BindingViews.<android.widget.ImageView>require(rootView, R.id.leading_image),
            BindingViews.<com.instacart.client.core.views.text.ICNonActionTextView>require(rootView, R.id.text),
            BindingViews.<android.widget.ImageView>require(rootView, R.id.trailing_icon));
    }

    /**
     * A null parent means the root's layout_ attributes get no LayoutParams from a parent, so the
     * caller sets them when adding the view.
     */
    public static IcCheckoutAlcoholEducationBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static IcCheckoutAlcoholEducationBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The view is never attached during inflation; addView does it only when asked, which
        // needs parent to be non-null.
        View root = inflater.inflate(R.layout.ic__checkout_alcohol_education, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
