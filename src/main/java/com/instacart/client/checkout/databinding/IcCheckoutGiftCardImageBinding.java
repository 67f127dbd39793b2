/*
 * View binding for ic__checkout_gift_card_image: a FrameLayout root holding an ImageView exposed
 * as cardImage. inflate creates the tree and bind casts the root and looks up card_image before
 * constructing.
 */
package com.instacart.client.checkout.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import com.instacart.client.starmarket.R;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.viewbinding.ViewBinding;

public final class IcCheckoutGiftCardImageBinding implements ViewBinding {
  public final FrameLayout rootView;

  public final ImageView cardImage;

  public IcCheckoutGiftCardImageBinding(FrameLayout rootView,
      ImageView cardImage) {
    this.rootView = rootView;
    this.cardImage = cardImage;
  }

  @Override
  public View getRoot() {
    return rootView;
  }

    /**
     * Binds the views of an inflated ic__checkout_gift_card_image layout; throws NullPointerException naming the first
     * missing ID.
     */
    public static IcCheckoutGiftCardImageBinding bind(View rootView) {
        // A root that is not a FrameLayout throws ClassCastException before the card_image lookup
        // runs.
        return new IcCheckoutGiftCardImageBinding(
            (android.widget.FrameLayout) rootView,
            BindingViews.<android.widget.ImageView>require(rootView, R.id.card_image));
    }

    public static IcCheckoutGiftCardImageBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static IcCheckoutGiftCardImageBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflated without attaching, so parent only provides layout parameters. The addView below
        // needs a non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.ic__checkout_gift_card_image, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
