/*
 * Binds the load-more button layout, whose root is a FrameLayout holding one Button found by the
 * load_more_button id. inflate creates the layout, optionally adds it to the parent, then
 * delegates to bind, so both entry points produce the same binding.
 */
package com.instacart.client.search.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.instacart.design.molecules.Button;

public final class IcSearchLoadMoreButtonBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final Button loadMoreButton;

  public IcSearchLoadMoreButtonBinding(@NonNull FrameLayout rootView, @NonNull Button loadMoreButton) {
    this.rootView = rootView;
    this.loadMoreButton = loadMoreButton;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static IcSearchLoadMoreButtonBinding inflate(@NonNull android.view.LayoutInflater inflater, android.view.ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(com.instacart.client.starmarket.R.layout.ic__search_load_more_button, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IcSearchLoadMoreButtonBinding bind(@NonNull View rootView) {
    // The root cast assumes the layout's top element is a FrameLayout; any other root type fails
    // here with ClassCastException.
    return new IcSearchLoadMoreButtonBinding(
        (FrameLayout) rootView,
        (Button) rootView.findViewById(com.instacart.client.starmarket.R.id.load_more_button));
  }
}
