package com.instacart.client.navigationdrawer.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

/**
 * View binding for a drawer header card. The root is a CardView, and an info tooltip image sits
 * beside the title and subtitle.
 */
public final class IcNavigationDrawerHeaderCardBinding implements ViewBinding {
  public final CardView rootView;

  public final AppCompatImageView infoTooltip;

  public final TextView subtitle;

  public final TextView title;

  public IcNavigationDrawerHeaderCardBinding(CardView rootView, AppCompatImageView infoTooltip,
      TextView subtitle, TextView title) {
    this.rootView = rootView;
    this.infoTooltip = infoTooltip;
    this.subtitle = subtitle;
    this.title = title;
  }

  @Override
  public View getRoot() {
    return rootView;
  }
}
