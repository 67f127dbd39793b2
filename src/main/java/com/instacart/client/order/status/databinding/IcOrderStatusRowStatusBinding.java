package com.instacart.client.order.status.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

import com.instacart.client.core.views.text.ICNonActionTextView;

/**
 * Field names differ from the parameter names. `eta` takes `tip` and `status` takes `title`, so
 * match by position when constructing.
 */
public final class IcOrderStatusRowStatusBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ICNonActionTextView description;

  @NonNull
  public final ICNonActionTextView eta;

  @NonNull
  public final ICNonActionTextView status;

  /**
   * Both guidelines and `root` are dropped. Argument order matters because several arguments share
   * the ICNonActionTextView type.
   */
  public IcOrderStatusRowStatusBinding(@NonNull ConstraintLayout rootView,
      @NonNull ICNonActionTextView description, @NonNull Guideline guidelineStart,
      @NonNull ICNonActionTextView tip, @NonNull ConstraintLayout root,
      @NonNull Guideline guidelineEnd, @NonNull ICNonActionTextView title) {
    this.rootView = rootView;
    this.description = description;
    this.eta = tip;
    this.status = title;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

}
