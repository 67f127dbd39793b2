/*
 * Binds a vote button layout to its single label view: bind looks up R.id.label under the given
 * root and passes it, with the root, to the constructor. getRoot returns that root.
 */
package com.instacart.design.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import com.instacart.client.starmarket.R;

public final class DsInternalVoteButtonBinding implements ViewBinding {
  @NonNull
  public final AppCompatTextView label;

  public DsInternalVoteButtonBinding(@NonNull View rootView, @NonNull AppCompatTextView label) {
    this.rootView = rootView;
    this.label = label;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public final View rootView;

  /**
   * Binds the views of an inflated layout; throws NullPointerException naming the first missing ID.
   */
  @NonNull
  public static DsInternalVoteButtonBinding bind(@NonNull View rootView) {
    // The root is kept as an uncast View, so the layout's top-level type does not matter; only the
    // label is required.
    return new DsInternalVoteButtonBinding(
        rootView,
        BindingViews.<AppCompatTextView>require(rootView, R.id.label));
  }
}
