/*
 * Holds the express placement card's root and its text view. DsInternalItemCardAbBinding.inflate
 * builds it after finding the background, icon and text inside the card, because this class does
 * no lookups of its own. getRoot returns the card.
 */
package com.instacart.design.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class DsInternalItemCardExpressBinding implements ViewBinding {
  @NonNull
  public final CardView rootView;

  @NonNull
  public final TextView expressPlacementText;

  public DsInternalItemCardExpressBinding(@NonNull CardView rootView,
      @NonNull ConstraintLayout expressPlacementBackground,
      @NonNull ImageView expressPlacementIcon, @NonNull TextView expressPlacementText) {
    this.rootView = rootView;
    this.expressPlacementText = expressPlacementText;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
