/*
 * Binds the loading placeholder row, whose root is a shimmer frame layout holding loading texts,
 * guidelines, break views and an items preview skeleton. bind requires fifteen children and checks
 * them one after another in a fixed order. The first absent child ends the chain and its id is
 * reported in the exception. Only the root and the items skeleton are kept as fields, so the other
 * lookups serve only to confirm that the layout is complete.
 */
package com.instacart.client.order.status.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.viewbinding.ViewBindings;
import com.instacart.client.starmarket.R;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

import com.instacart.client.orderitems.ICOrderItemsPreviewView;
import com.instacart.design.organisms.loading.LoadingText;
import com.instacart.design.organisms.loading.ShimmerFrameLayout;

public final class IcOrderStatusRowLoadingBinding implements ViewBinding {
  @NonNull
  public final ShimmerFrameLayout rootView;

  /**
   * The only child exposed to callers. The other fourteen required children are checked but
   * dropped.
   */
  @NonNull
  public final ICOrderItemsPreviewView itemsSkeleton;

  /**
   * Takes every checked child in lookup order, but assigns only rootView and itemsSkeleton.
   */
  public IcOrderStatusRowLoadingBinding(@NonNull ShimmerFrameLayout rootView,
      @NonNull LoadingText activeShopper, @NonNull LoadingText deliveryEstimate,
      @NonNull Guideline guidelineEtaBegin, @NonNull LoadingText itemEstimate,
      @NonNull ShimmerFrameLayout loadingLayout, @NonNull LoadingText paymentSummary,
      @NonNull LoadingText paymentTitle, @NonNull ICOrderItemsPreviewView itemsSkeleton,
      @NonNull View topBreak, @NonNull View paymentBottomBreak, @NonNull View paymentTopBreak,
      @NonNull View trailBreak, @NonNull View detailsBottomBreak,
      @NonNull Guideline guidelineItemsEnd, @NonNull LoadingText trackNow) {
    this.rootView = rootView;
    this.itemsSkeleton = itemsSkeleton;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static IcOrderStatusRowLoadingBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.ic__order_status_row_loading, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IcOrderStatusRowLoadingBinding bind(@NonNull View rootView) {
    // id always holds the resource looked up most recently. Because the lookups are nested, a
    // failure at any depth falls through every enclosing if to the single throw with that id. For
    // example, if payment_title is missing, the six earlier lookups succeed, id is
    // R.id.payment_title, and items_skeleton onward are never searched.
    int id;
    id = R.id.active_shopper;
    LoadingText activeShopper = ViewBindings.findChildViewById(rootView, id);
    if (activeShopper != null) {
      id = R.id.delivery_estimate;
      LoadingText deliveryEstimate = ViewBindings.findChildViewById(rootView, id);
      if (deliveryEstimate != null) {
        id = R.id.guideline_eta_begin;
        Guideline guidelineEtaBegin = ViewBindings.findChildViewById(rootView, id);
        if (guidelineEtaBegin != null) {
          id = R.id.item_estimate;
          LoadingText itemEstimate = ViewBindings.findChildViewById(rootView, id);
          if (itemEstimate != null) {
            id = R.id.loading_layout;
            // Another ShimmerFrameLayout is required among the root's children under
            // loading_layout, apart from the root being bound.
            ShimmerFrameLayout loadingLayout = ViewBindings.findChildViewById(rootView, id);
            if (loadingLayout != null) {
              id = R.id.payment_summary;
              LoadingText paymentSummary = ViewBindings.findChildViewById(rootView, id);
              if (paymentSummary != null) {
                id = R.id.payment_title;
                LoadingText paymentTitle = ViewBindings.findChildViewById(rootView, id);
                if (paymentTitle != null) {
                  id = R.id.items_skeleton;
                  ICOrderItemsPreviewView itemsSkeleton = ViewBindings.findChildViewById(rootView, id);
                  if (itemsSkeleton != null) {
                    id = R.id.top_break;
                    View topBreak = ViewBindings.findChildViewById(rootView, id);
                    if (topBreak != null) {
                      id = R.id.payment_bottom_break;
                      View paymentBottomBreak = ViewBindings.findChildViewById(rootView, id);
                      if (paymentBottomBreak != null) {
                        id = R.id.payment_top_break;
                        View paymentTopBreak = ViewBindings.findChildViewById(rootView, id);
                        if (paymentTopBreak != null) {
                          id = R.id.trail_break;
                          View trailBreak = ViewBindings.findChildViewById(rootView, id);
                          if (trailBreak != null) {
                            id = R.id.details_bottom_break;
                            View detailsBottomBreak = ViewBindings.findChildViewById(rootView, id);
                            if (detailsBottomBreak != null) {
                              id = R.id.guideline_items_end;
                              Guideline guidelineItemsEnd = ViewBindings.findChildViewById(rootView, id);
                              if (guidelineItemsEnd != null) {
                                id = R.id.track_now;
                                LoadingText trackNow = ViewBindings.findChildViewById(rootView, id);
                                if (trackNow != null) {
                                  // The root cast runs only after all fifteen lookups succeed. A
                                  // root that is not a ShimmerFrameLayout fails here with
                                  // ClassCastException.
                                  return new IcOrderStatusRowLoadingBinding((ShimmerFrameLayout) rootView, activeShopper, deliveryEstimate, guidelineEtaBegin, itemEstimate, loadingLayout, paymentSummary, paymentTitle, itemsSkeleton, topBreak, paymentBottomBreak, paymentTopBreak, trailBreak, detailsBottomBreak, guidelineItemsEnd, trackNow);
                                }
                              }
                            }
                          }
                        }
                      }
                    }
                  }
                }
              }
            }
          }
        }
      }
    }
    // Gives the resource name of the first child not found.
    throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
  }
}
