package com.instacart.client.express.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.instacart.client.core.views.text.ICTextView;

/**
 * Binding for a large title; the root and textView are both ICTextView and fixed on construction.
 */
public final class IcTitleLargeBinding implements ViewBinding {
  @NonNull
  public final ICTextView rootView;

  @NonNull
  public final ICTextView textView;

  public IcTitleLargeBinding(@NonNull ICTextView rootView, @NonNull ICTextView textView) {
    this.rootView = rootView;
    this.textView = textView;
  }

  @Override
  @NonNull
  public View getRoot() {
    // Returns the ICTextView root, which is itself the whole layout.
    return rootView;
  }

}
