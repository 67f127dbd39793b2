/*
 * Binds the custom header layout, keeping the root as given plus the action text and title views
 * found by ID.
 */
package com.instacart.design.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import com.instacart.client.starmarket.R;

public final class DsInternalCustomHeaderViewBinding implements ViewBinding {
    public final View rootView;
    public final AppCompatTextView actionTextView;
    public final AppCompatTextView titleView;

    /**
     * The root is stored uncast, so any View type can serve as root.
     */
    public DsInternalCustomHeaderViewBinding(View rootView, AppCompatTextView actionTextView, AppCompatTextView titleView) {
        this.rootView = rootView;
        this.actionTextView = actionTextView;
        this.titleView = titleView;
    }

    @Override // androidx.viewbinding.ViewBinding
    public final View getRoot() {
        return this.rootView;
    }

  /**
   * Binds the views of an inflated layout; throws NullPointerException naming the first missing ID.
   */
  @NonNull
  public static DsInternalCustomHeaderViewBinding bind(@NonNull View rootView) {
    // action_text_view is looked up before title_view, so if both are missing the action view's ID
    // is the one reported.
    return new DsInternalCustomHeaderViewBinding(
        rootView,
        BindingViews.<AppCompatTextView>require(rootView, R.id.action_text_view),
        BindingViews.<AppCompatTextView>require(rootView, R.id.title_view));
  }
}
