/*
 * Holds the root view of one of two card layouts. The constructor that is used fixes classId, and
 * getRoot() casts the stored root back to ICCardView or ConstraintLayout to match. Only the root
 * is kept, and the other views passed to either constructor are dropped.
 */
package com.instacart.client.pickup.location.chooser.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.instacart.client.core.views.ICCardView;
import com.instacart.client.core.views.text.ICTextView;
import com.instacart.design.organisms.loading.LoadingText;
import com.instacart.library.widgets.ILForegroundConstraintLayout;

/**
 * Shared binding: class id 0 wraps an {@link ICCardView} root, any other id a {@link ConstraintLayout} root.
 */
public final class PickupNearAddressCardBinding implements ViewBinding {
  public final int classId;

  /**
   * Typed as Object so both kinds of root fit. The classId set alongside it decides the cast.
   */
  public final Object rootView;

  /**
   * Sets classId to 1, so getRoot() takes the ConstraintLayout branch.
   */
  public PickupNearAddressCardBinding(ConstraintLayout rootView, LoadingText loadingText, View view,
      LoadingText otherLoadingText) {
    classId = 1;
    this.rootView = rootView;
  }

  @Override
  public View getRoot() {
    switch (classId) {
      case 0:
        return (ICCardView) rootView;
      default:
        return (ConstraintLayout) rootView;
    }
  }

  /**
   * Sets classId to 0, so getRoot() returns the card view.
   */
  public PickupNearAddressCardBinding(ICCardView rootView, ICTextView textView, ImageView imageView,
      ILForegroundConstraintLayout layout) {
    classId = 0;
    this.rootView = rootView;
  }
}
