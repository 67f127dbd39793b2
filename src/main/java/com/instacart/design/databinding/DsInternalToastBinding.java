/*
 * Holds the root, the action text view and the message text view of a toast layout. Instances come
 * only from the public constructor, which stores the views as given, and getRoot returns the
 * stored root.
 */
package com.instacart.design.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class DsInternalToastBinding implements ViewBinding {

  @NonNull
  public final AppCompatTextView actionView;

  @NonNull
  public final AppCompatTextView textView;

  /**
   * actionView and textView are both AppCompatTextView, so the argument order alone decides which
   * is which.
   */
  public DsInternalToastBinding(@NonNull View rootView, @NonNull AppCompatTextView actionView,
      @NonNull ConstraintLayout dsToastContent, @NonNull AppCompatTextView textView) {
    this.rootView = rootView;
    this.actionView = actionView;
    this.textView = textView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public final View rootView;
}
