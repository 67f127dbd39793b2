/*
 * Binds the "loading more" layout, whose root is a FrameLayout holding a progress bar. As in the
 * other row bindings, both inflate overloads end in bind, which casts the root and looks up the
 * progress bar by id.
 */
package com.instacart.client.collections.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.Nullable;
import com.instacart.client.home.databinding.ICBindingViews;
import com.instacart.client.starmarket.R;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.instacart.client.ui.ICProgressBar;

public final class IcCollectionsLoadingMoreBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  public IcCollectionsLoadingMoreBinding(@NonNull FrameLayout rootView,
      @NonNull ICProgressBar loadingMore) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static IcCollectionsLoadingMoreBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root comes back detached for the caller to place.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IcCollectionsLoadingMoreBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflated unattached; the attach step below is separate so bind sees this layout's
    // root, not the parent.
    View root = inflater.inflate(R.layout.ic__collections_loading_more, parent, false);
    if (attachToParent) {
      // Calling with attachToParent true and a null parent throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IcCollectionsLoadingMoreBinding bind(@NonNull View rootView) {
    // The root must be a FrameLayout, otherwise the cast throws ClassCastException.
    return new IcCollectionsLoadingMoreBinding(
        (FrameLayout) rootView,
        ICBindingViews.<ICProgressBar>require(rootView, R.id.loading_more));
  }
}
