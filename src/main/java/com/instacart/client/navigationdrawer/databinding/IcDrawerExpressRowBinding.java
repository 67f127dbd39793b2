package com.instacart.client.navigationdrawer.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * View binding for an express drawer row. It holds the root ConstraintLayout plus its image and
 * text views.
 */
public final class IcDrawerExpressRowBinding implements ViewBinding {
  public final ConstraintLayout rootView;

  public final ImageView image;

  public final TextView text;

  public IcDrawerExpressRowBinding(ConstraintLayout rootView, ImageView image, TextView text) {
    this.rootView = rootView;
    this.image = image;
    this.text = text;
  }

  /**
   * The root returned here is the same ConstraintLayout passed to the constructor.
   */
  @Override
  public View getRoot() {
    return rootView;
  }
}
