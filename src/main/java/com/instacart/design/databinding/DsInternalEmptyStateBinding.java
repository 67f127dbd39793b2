/*
 * Binds the empty-state layout: the root as given, an image view, and title, description and
 * action text views found by ID.
 */
package com.instacart.design.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import com.instacart.client.starmarket.R;

public final class DsInternalEmptyStateBinding implements ViewBinding {
    public final View rootView;
    public final AppCompatTextView actionView;
    public final AppCompatTextView descriptionView;
    public final AppCompatImageView imageView;
    public final AppCompatTextView titleView;

    /**
     * Parameters are in alphabetical order of their IDs, matching the order bind passes them:
     * action, description, image, title.
     */
    public DsInternalEmptyStateBinding(View rootView, AppCompatTextView actionView, AppCompatTextView descriptionView, AppCompatImageView imageView, AppCompatTextView titleView) {
        this.rootView = rootView;
        this.actionView = actionView;
        this.descriptionView = descriptionView;
        this.imageView = imageView;
        this.titleView = titleView;
    }

    @Override // androidx.viewbinding.ViewBinding
    public final View getRoot() {
        // Returns the view passed to bind, not a cast layout type.
        return this.rootView;
    }

  /**
   * Binds the views of an inflated layout; throws NullPointerException naming the first missing ID.
   */
  @NonNull
  public static DsInternalEmptyStateBinding bind(@NonNull View rootView) {
    // Lookups run in argument order, so action_view is checked first and title_view last; the
    // first missing one in that order is reported.
    return new DsInternalEmptyStateBinding(
        rootView,
        BindingViews.<AppCompatTextView>require(rootView, R.id.action_view),
        BindingViews.<AppCompatTextView>require(rootView, R.id.description_view),
        BindingViews.<AppCompatImageView>require(rootView, R.id.image_view),
        BindingViews.<AppCompatTextView>require(rootView, R.id.title_view));
  }
}
