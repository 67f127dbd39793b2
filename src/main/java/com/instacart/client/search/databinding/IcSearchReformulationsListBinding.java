package com.instacart.client.search.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

/**
 * Exposes only the root of the reformulations list.
 */
public final class IcSearchReformulationsListBinding implements ViewBinding {
  @NonNull
  public final RecyclerView rootView;

  /**
   * Both arguments are RecyclerViews, and only the first is kept as the root.
   */
  public IcSearchReformulationsListBinding(@NonNull RecyclerView rootView, @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
