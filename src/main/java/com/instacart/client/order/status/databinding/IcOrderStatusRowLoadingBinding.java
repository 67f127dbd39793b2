package com.instacart.client.order.status.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

import com.instacart.client.orderitems.ICOrderItemsPreviewView;
import com.instacart.design.organisms.loading.LoadingText;
import com.instacart.design.organisms.loading.ShimmerFrameLayout;

/**
 * The shimmer layout is the root. Of the many loading placeholders passed in, only `itemsSkeleton`
 * is kept as a field.
 */
public final class IcOrderStatusRowLoadingBinding implements ViewBinding {
  @NonNull
  public final ShimmerFrameLayout rootView;

  @NonNull
  public final ICOrderItemsPreviewView itemsSkeleton;

  /**
   * The LoadingText, Guideline, break View and `loadingLayout` arguments are all discarded. Adding
   * a field means storing it here too.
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

}
