package com.instacart.client.ui.delegates.impl.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * Binds the card row; the accessory argument is accepted but never stored, so only image and label
 * are reachable.
 */
public final class IcSimpleCardCollectionRowBinding implements ViewBinding {
  public final ConstraintLayout rootView;

  public final ImageView image;

  public final TextView label;

  /**
   * The accessory parameter is dropped; callers cannot get it back from this binding.
   */
  public IcSimpleCardCollectionRowBinding(ConstraintLayout rootView, View accessory, ImageView image,
      TextView label) {
    this.rootView = rootView;
    this.image = image;
    this.label = label;
  }

  @Override
  public View getRoot() {
    return rootView;
  }

}
