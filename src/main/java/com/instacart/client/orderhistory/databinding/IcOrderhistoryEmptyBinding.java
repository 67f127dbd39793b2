package com.instacart.client.orderhistory.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * View binding for the empty order-history layout. The image view is accepted but not kept, so
 * only the root is reachable.
 */
public final class IcOrderhistoryEmptyBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  public IcOrderhistoryEmptyBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView emptyImage) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

}
