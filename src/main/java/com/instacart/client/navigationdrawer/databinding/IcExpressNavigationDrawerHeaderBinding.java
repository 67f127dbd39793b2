package com.instacart.client.navigationdrawer.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.instacart.client.core.views.ICStatusBarOverlayView;

/**
 * View binding for the express drawer header. Only some of the constructor's views are kept as
 * fields.
 */
public final class IcExpressNavigationDrawerHeaderBinding implements ViewBinding {
  public final ConstraintLayout rootView;

  public final ImageView background;

  public final AppCompatImageButton closeButton;

  public final ImageView expressBadge;

  public final ImageView profileImage;

  public final TextView subtitle;

  public final TextView title;

  /**
   * guideStart, topBarrier, recycler, statusBarOverlay and topAnchor are accepted but never
   * stored, so they cannot be reached through this binding. Callers still have to pass them in
   * this positional order.
   */
  public IcExpressNavigationDrawerHeaderBinding(ConstraintLayout rootView, ImageView background,
      AppCompatImageButton closeButton, ImageView expressBadge, Guideline guideStart,
      ImageView profileImage, Barrier topBarrier, RecyclerView recycler,
      ICStatusBarOverlayView statusBarOverlay, TextView subtitle, TextView title,
      Barrier topAnchor) {
    this.rootView = rootView;
    this.background = background;
    this.closeButton = closeButton;
    this.expressBadge = expressBadge;
    this.profileImage = profileImage;
    this.subtitle = subtitle;
    this.title = title;
  }

  @Override
  public View getRoot() {
    return rootView;
  }
}
