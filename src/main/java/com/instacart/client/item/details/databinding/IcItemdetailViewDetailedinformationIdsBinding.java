package com.instacart.client.item.details.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.instacart.client.core.views.text.ICNonActionTextView;

/**
 * Binds a constrained body with two text views and two read-more links; getRoot hands out the
 * constraint layout, so rootView is the view to attach.
 */
public final class IcItemdetailViewDetailedinformationIdsBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ICNonActionTextView body;

  @NonNull
  public final ICNonActionTextView prop65;

  @NonNull
  public final TextView prop65ReadMore;

  @NonNull
  public final TextView readMore;

  public IcItemdetailViewDetailedinformationIdsBinding(@NonNull ConstraintLayout rootView,
      @NonNull ICNonActionTextView body, @NonNull ICNonActionTextView prop65,
      @NonNull TextView prop65ReadMore, @NonNull TextView readMore) {
    this.rootView = rootView;
    this.body = body;
    this.prop65 = prop65;
    this.prop65ReadMore = prop65ReadMore;
    this.readMore = readMore;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
