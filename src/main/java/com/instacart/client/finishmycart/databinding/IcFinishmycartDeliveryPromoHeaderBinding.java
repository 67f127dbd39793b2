package com.instacart.client.finishmycart.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * Holds the views of the delivery promo header, rooted in a ConstraintLayout. Every field is set
 * once in the constructor and never reassigned.
 */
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
   * Stores the references it is given; callers must pass non-null views, since nothing here checks
   * them.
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
    // The ConstraintLayout passed to the constructor, returned on every call.
    return rootView;
  }

}
