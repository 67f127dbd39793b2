/*
 * Binds the loading-more layout, a FrameLayout containing a progress bar found by the progress_bar
 * id. bind looks the bar up and passes it to the constructor, which keeps only the root, so
 * callers reach the bar through getRoot rather than through a field.
 */
package com.instacart.client.search.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.instacart.client.ui.ICProgressBar;

public final class IcSearchLoadingMoreBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  public IcSearchLoadingMoreBinding(@NonNull FrameLayout rootView, @NonNull ICProgressBar progressBar) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static IcSearchLoadingMoreBinding inflate(@NonNull android.view.LayoutInflater inflater, android.view.ViewGroup parent,
      boolean attachToParent) {
    // With attachToRoot false the parent only supplies layout parameters; the view is added to
    // parent separately when attachToParent is true.
    View root = inflater.inflate(com.instacart.client.starmarket.R.layout.ic__search_loading_more, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IcSearchLoadingMoreBinding bind(@NonNull View rootView) {
    return new IcSearchLoadingMoreBinding(
        (FrameLayout) rootView,
        (ICProgressBar) rootView.findViewById(com.instacart.client.starmarket.R.id.progress_bar));
  }
}
