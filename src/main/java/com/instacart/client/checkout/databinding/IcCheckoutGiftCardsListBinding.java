package com.instacart.client.checkout.databinding;

import android.view.View;

import androidx.viewbinding.ViewBinding;

import com.instacart.client.checkout.v3.gift.ICCheckoutGiftCardsRecyclerView;

/**
 * The root view is the gift cards RecyclerView itself, so it serves as both the binding root and
 * the list.
 */
public final class IcCheckoutGiftCardsListBinding implements ViewBinding {
  public final ICCheckoutGiftCardsRecyclerView rootView;

  public IcCheckoutGiftCardsListBinding(ICCheckoutGiftCardsRecyclerView rootView) {
    this.rootView = rootView;
  }

  @Override
  public View getRoot() {
    return rootView;
  }
}
