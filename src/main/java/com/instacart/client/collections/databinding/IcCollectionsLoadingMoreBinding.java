package com.instacart.client.collections.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.instacart.client.ui.ICProgressBar;

/**
 * Only the root is kept; the progress bar argument is accepted but stored nowhere.
 */
public final class IcCollectionsLoadingMoreBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  /**
   * loadingMore is ignored, so callers reach it through rootView if needed.
   */
  public IcCollectionsLoadingMoreBinding(@NonNull FrameLayout rootView,
      @NonNull ICProgressBar loadingMore) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
