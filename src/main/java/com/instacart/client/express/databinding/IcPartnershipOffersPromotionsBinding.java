/*
 * Binds the offers and promotions layout, whose root is a RecyclerView, either by inflating it or
 * by wrapping an existing view. bind checks its one lookup and fails with the id's name rather
 * than passing null on.
 */
package com.instacart.client.express.databinding;

import com.instacart.client.starmarket.R;
import androidx.annotation.Nullable;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

public final class IcPartnershipOffersPromotionsBinding implements ViewBinding {
  @NonNull
  public final RecyclerView rootView;

  public IcPartnershipOffersPromotionsBinding(@NonNull RecyclerView rootView,
      @NonNull RecyclerView offersPromotionsRecyclerView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static IcPartnershipOffersPromotionsBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated list gets no container layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IcPartnershipOffersPromotionsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.ic__partnership_offers_promotions, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IcPartnershipOffersPromotionsBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets a failed lookup jump past the return to the exception, with id still
    // holding the id that was not found.
    missingId: {
      id = R.id.offers_promotions_recycler_view;
      // The root itself carries the id, so the lookup starts at the root.
      RecyclerView offersPromotionsRecyclerView = rootView.findViewById(id);
      if (offersPromotionsRecyclerView == null) {
        break missingId;
      }
      return new IcPartnershipOffersPromotionsBinding((RecyclerView) rootView, offersPromotionsRecyclerView);
    }
    // getResourceName turns the numeric id into its full resource name, so the message ends in a
    // form like package:id/offers_promotions_recycler_view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
