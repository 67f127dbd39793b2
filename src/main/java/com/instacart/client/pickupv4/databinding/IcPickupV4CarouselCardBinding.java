package com.instacart.client.pickupv4.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.instacart.client.core.views.ICCardView;
import com.instacart.design.molecules.Button;
import com.instacart.design.organisms.StoreRowView;

/**
 * Holds the card's views; the root is an ICCardView and contains a Button and a StoreRowView, all
 * required non-null.
 */
public final class IcPickupV4CarouselCardBinding implements ViewBinding {

  @NonNull
  public final ICCardView rootView;

  @NonNull
  public final Button button;

  @NonNull
  public final StoreRowView storeRow;

  public IcPickupV4CarouselCardBinding(@NonNull ICCardView rootView, @NonNull Button button,
      @NonNull StoreRowView storeRow) {
    this.rootView = rootView;
    this.button = button;
    this.storeRow = storeRow;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

}
