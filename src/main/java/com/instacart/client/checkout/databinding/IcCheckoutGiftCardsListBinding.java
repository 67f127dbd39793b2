/*
 * View binding for ic__checkout_gift_cards_list, whose root is itself an
 * ICCheckoutGiftCardsRecyclerView. bind does no ID lookup; it only casts the inflated root and
 * wraps it.
 */
package com.instacart.client.checkout.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import com.instacart.client.starmarket.R;

import android.view.View;

import androidx.viewbinding.ViewBinding;

import com.instacart.client.checkout.v3.gift.ICCheckoutGiftCardsRecyclerView;

public final class IcCheckoutGiftCardsListBinding implements ViewBinding {
  public final ICCheckoutGiftCardsRecyclerView rootView;

  public IcCheckoutGiftCardsListBinding(ICCheckoutGiftCardsRecyclerView rootView) {
    this.rootView = rootView;
  }

  @Override
  public View getRoot() {
    return rootView;
  }

    /**
     * Binds the views of an inflated ic__checkout_gift_cards_list layout; throws NullPointerException naming the first
     * missing ID.
     */
    public static IcCheckoutGiftCardsListBinding bind(View rootView) {
        // A root of any other class throws ClassCastException, since this cast is the only step
        // bind performs.
        return new IcCheckoutGiftCardsListBinding(
            (com.instacart.client.checkout.v3.gift.ICCheckoutGiftCardsRecyclerView) rootView);
    }

    public static IcCheckoutGiftCardsListBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static IcCheckoutGiftCardsListBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false, so parent only lends layout parameters. addView attaches the view
        // afterwards, which needs a non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.ic__checkout_gift_cards_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
