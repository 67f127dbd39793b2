/*
 * Binds the order status screen layout: a constraint layout with a map container, two lists, a map
 * view with an overlay, a title container with its texts and images, a status bar overlay and a
 * watermark image. bind evaluates each constructor argument through require, which either returns
 * the found child or throws naming the missing id. There is no inflate, so the caller provides the
 * inflated tree.
 */
package com.instacart.client.order.status.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.imageview.ShapeableImageView;
import com.instacart.client.core.views.ICStatusBarOverlayView;
import com.instacart.client.core.views.text.ICNonActionTextView;
import com.instacart.client.orderstatus.map.ICOrderStatusMapView;
import com.instacart.client.starmarket.R;
import androidx.viewbinding.ViewBindings;

public final class IcOrderStatusScreenBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView list;

  /**
   * A second required recycler list, looked up under list_no_map and stored separately from list.
   */
  @NonNull
  public final RecyclerView listNoMap;

  @NonNull
  public final ICOrderStatusMapView mapView;

  @NonNull
  public final View mapViewOverlay;

  @NonNull
  public final ICNonActionTextView orderTitle;

  @NonNull
  public final ICStatusBarOverlayView statusBar;

  @NonNull
  public final ConstraintLayout titleContainer;

  @NonNull
  public final ImageView titleUp;

  @NonNull
  public final ShapeableImageView upArrow;

  @NonNull
  public final ImageView watermark;

  /**
   * The map container and the duplicate root are accepted but not stored. watermarkRestaurant is
   * stored as watermark.
   */
  public IcOrderStatusScreenBinding(@NonNull ConstraintLayout rootView,
      @NonNull CoordinatorLayout map, @NonNull RecyclerView list,
      @NonNull RecyclerView listNoMap, @NonNull ICOrderStatusMapView mapView,
      @NonNull View mapViewOverlay, @NonNull ConstraintLayout root,
      @NonNull ICNonActionTextView orderTitle, @NonNull ICStatusBarOverlayView statusBar,
      @NonNull ConstraintLayout titleContainer, @NonNull ImageView titleUp,
      @NonNull ShapeableImageView upArrow, @NonNull ImageView watermarkRestaurant) {
    this.rootView = rootView;
    this.list = list;
    this.listNoMap = listNoMap;
    this.mapView = mapView;
    this.mapViewOverlay = mapViewOverlay;
    this.orderTitle = orderTitle;
    this.statusBar = statusBar;
    this.titleContainer = titleContainer;
    this.titleUp = titleUp;
    this.upArrow = upArrow;
    this.watermark = watermarkRestaurant;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static IcOrderStatusScreenBinding bind(@NonNull View rootView) {
    // Java evaluates these arguments left to right, so the root cast runs first and then the
    // lookups go from map to watermark. If list_no_map and watermark were both missing, only
    // list_no_map would be reported.
    return new IcOrderStatusScreenBinding(
        (ConstraintLayout) rootView,
        IcOrderStatusScreenBinding.<CoordinatorLayout>require(rootView, R.id.map),
        IcOrderStatusScreenBinding.<RecyclerView>require(rootView, R.id.list),
        IcOrderStatusScreenBinding.<RecyclerView>require(rootView, R.id.list_no_map),
        IcOrderStatusScreenBinding.<ICOrderStatusMapView>require(rootView, R.id.map_view),
        IcOrderStatusScreenBinding.<View>require(rootView, R.id.map_view_overlay),
        (ConstraintLayout) rootView,
        IcOrderStatusScreenBinding.<ICNonActionTextView>require(rootView, R.id.order_title),
        IcOrderStatusScreenBinding.<ICStatusBarOverlayView>require(rootView, R.id.status_bar),
        IcOrderStatusScreenBinding.<ConstraintLayout>require(rootView, R.id.title_container),
        IcOrderStatusScreenBinding.<ImageView>require(rootView, R.id.title_up),
        IcOrderStatusScreenBinding.<ShapeableImageView>require(rootView, R.id.up_arrow),
        IcOrderStatusScreenBinding.<ImageView>require(rootView, R.id.watermark));
  }

  /**
   * The view type comes from the caller's explicit type argument and is not checked inside this
   * method. A child of another type fails with ClassCastException at the call site, where the
   * result is converted to the constructor's parameter type.
   */
  @NonNull
  private static <T extends View> T require(@NonNull View rootView, int id) {
    T view = ViewBindings.findChildViewById(rootView, id);
    if (view == null) {
      // Builds the same message as the other bindings, using + instead of concat. getResourceName
      // turns the integer id into its resource name.
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
    }
    return view;
  }
}
