package com.instacart.client.express.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

/**
 * Only the root RecyclerView is kept; the constructor drops its second argument.
 */
public final class IcPartnershipOffersPromotionsBinding implements ViewBinding {
  @NonNull
  public final RecyclerView rootView;

  /**
   * offersPromotionsRecyclerView is not stored, so callers must use rootView to reach the list.
   */
  public IcPartnershipOffersPromotionsBinding(@NonNull RecyclerView rootView,
      @NonNull RecyclerView offersPromotionsRecyclerView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

}
