/*
 * Holds the shimmer view that forms the entire autosuggest skeleton layout and exposes it as the
 * binding root. inflate creates that layout and attaches it only on request.
 */
package com.instacart.client.autosuggest.impl.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import com.instacart.client.starmarket.R;
import android.view.ViewGroup;
import android.view.LayoutInflater;

import com.instacart.design.organisms.loading.ShimmerFrameLayout;

public final class IcAutosuggestSkeletonBinding implements ViewBinding {
  @NonNull
  public final ShimmerFrameLayout rootView;

  public IcAutosuggestSkeletonBinding(@NonNull ShimmerFrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static IcAutosuggestSkeletonBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Passing false lets the parent supply layout params without attaching; when attachToParent is
    // true, parent must be non-null for addView.
    View root = inflater.inflate(R.layout.ic__autosuggest_skeleton, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // The cast assumes the layout's root is a ShimmerFrameLayout; any other root throws
    // ClassCastException.
    return new IcAutosuggestSkeletonBinding((ShimmerFrameLayout) root);
  }
}
