/*
 * Binds the ic__express_navigation_drawer_header layout. bind() looks up eleven child views by id
 * and passes them, together with the root, to the constructor. The constructor keeps the root and
 * seven children as public fields for callers to fill in. inflate() creates the view tree and then
 * goes through bind(), so both entry points produce the same set of fields.
 */
package com.instacart.client.navigationdrawer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import com.instacart.client.starmarket.R;

import com.instacart.client.core.views.ICStatusBarOverlayView;

public final class IcExpressNavigationDrawerHeaderBinding implements ViewBinding {
  public final ConstraintLayout rootView;

  public final ImageView background;

  public final AppCompatImageButton closeButton;

  public final ImageView expressBadge;

  public final ImageView profileImage;

  public final TextView subtitle;

  public final TextView title;

  public final RecyclerView recycler;

  /**
   * guideStart, topBarrier, statusBarOverlay and topAnchor are accepted but never stored, so they
   * cannot be reached through this binding. Callers still have to pass them in this positional
   * order.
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
    this.recycler = recycler;
  }

  @Override
  public View getRoot() {
    return rootView;
  }

  public static IcExpressNavigationDrawerHeaderBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.ic__express_navigation_drawer_header, parent, false);
    // The layout is inflated with attachToParent false so that layout params come from parent, and
    // it is added by hand only when requested. A null parent combined with true fails at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static IcExpressNavigationDrawerHeaderBinding bind(View rootView) {
    // The arguments are positional and must follow the constructor's order. For example,
    // guide_start is fifth, between express_badge and profile_image, and recycler is eighth.
    // Swapping two ids whose views have different types makes assignment to the parameter type
    // throw ClassCastException. The root must be a ConstraintLayout, and any id that is absent
    // gives null for that argument.
    return new IcExpressNavigationDrawerHeaderBinding((ConstraintLayout) rootView,
        rootView.findViewById(R.id.background),
        rootView.findViewById(R.id.close_button),
        rootView.findViewById(R.id.express_badge),
        rootView.findViewById(R.id.guide_start),
        rootView.findViewById(R.id.profile_image),
        rootView.findViewById(R.id.top_barrier),
        rootView.findViewById(R.id.recycler),
        rootView.findViewById(R.id.status_bar_overlay),
        rootView.findViewById(R.id.subtitle),
        rootView.findViewById(R.id.title),
        rootView.findViewById(R.id.top_anchor));
  }
}
