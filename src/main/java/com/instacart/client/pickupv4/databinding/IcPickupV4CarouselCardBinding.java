/*
 * Binds the pickup carousel card layout to typed fields. Inflate builds the view tree and hands it
 * to bind, which finds the button and the store row by id and wraps them with the root card. The
 * lookups run in that order, and the first id that is not found is reported by its resource name
 * in a NullPointerException.
 */
package com.instacart.client.pickupv4.databinding;

import com.instacart.client.starmarket.R;
import androidx.viewbinding.ViewBindings;
import androidx.annotation.Nullable;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.instacart.client.core.views.ICCardView;
import com.instacart.design.molecules.Button;
import com.instacart.design.organisms.StoreRowView;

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

  @NonNull
  public static IcPickupV4CarouselCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IcPickupV4CarouselCardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflating with attach set to false lets bind receive the layout's own root and not the
    // parent. The manual addView then attaches it, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.ic__pickup_v4_carousel_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IcPickupV4CarouselCardBinding bind(@NonNull View rootView) {
    int id;
    // Each break leaves the labeled block with id still holding the id whose lookup failed, so the
    // code after the block reports exactly that view.
    missingId: {
      id = R.id.button;
      Button button = ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }
      id = R.id.store_row;
      StoreRowView storeRow = ViewBindings.findChildViewById(rootView, id);
      if (storeRow == null) {
        break missingId;
      }
      // The cast requires the layout root to be an ICCardView; any other root fails here with
      // ClassCastException.
      return new IcPickupV4CarouselCardBinding((ICCardView) rootView, button, storeRow);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
