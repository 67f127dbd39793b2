/*
 * Gives direct access to five views of the top navigation layout: the app bar, the collapsing
 * toolbar layout, the toolbar, the expanded scrim and an expanded title view. bind looks them up
 * by ID under the given root, which is kept as a plain View with no cast, and passes them to the
 * constructor in the same order. getRoot returns that root unchanged. All references are final, so
 * they stay tied to the views found when bind ran.
 */
package com.instacart.design.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.appbar.HackyAppBarLayout;
import com.google.android.material.appbar.HackyCollapsingToolbarLayout;
import com.instacart.client.starmarket.R;

public final class DsInternalTopNavigationBinding implements ViewBinding {
  @NonNull
  public final HackyAppBarLayout dsAppbar;

  @NonNull
  public final HackyCollapsingToolbarLayout dsCollapsingToolbarLayout;

  @NonNull
  public final LinearLayout dsExpandedScrim;

  @NonNull
  public final AppCompatTextView dsExpandedShimInvisibleTitle;

  @NonNull
  public final Toolbar dsToolbar;

  /**
   * Stores the arguments without checks; the parameter order matches the lookup order in bind.
   */
  public DsInternalTopNavigationBinding(@NonNull View rootView,
      @NonNull HackyAppBarLayout dsAppbar,
      @NonNull HackyCollapsingToolbarLayout dsCollapsingToolbarLayout,
      @NonNull LinearLayout dsExpandedScrim,
      @NonNull AppCompatTextView dsExpandedShimInvisibleTitle, @NonNull Toolbar dsToolbar) {
    this.rootView = rootView;
    this.dsAppbar = dsAppbar;
    this.dsCollapsingToolbarLayout = dsCollapsingToolbarLayout;
    this.dsExpandedScrim = dsExpandedScrim;
    this.dsExpandedShimInvisibleTitle = dsExpandedShimInvisibleTitle;
    this.dsToolbar = dsToolbar;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * The view handed to bind; any view type works, since it is never cast.
   */
  @NonNull
  public final View rootView;

  /**
   * Binds the views of an inflated layout; throws NullPointerException naming the first missing ID.
   */
  @NonNull
  public static DsInternalTopNavigationBinding bind(@NonNull View rootView) {
    // Java evaluates the arguments left to right, so ds_appbar is requested first and ds_toolbar
    // last. A new layout view added here must also be added to the constructor at the same
    // position.
    return new DsInternalTopNavigationBinding(
        rootView,
        BindingViews.<HackyAppBarLayout>require(rootView, R.id.ds_appbar),
        BindingViews.<HackyCollapsingToolbarLayout>require(rootView, R.id.ds_collapsing_toolbar_layout),
        BindingViews.<LinearLayout>require(rootView, R.id.ds_expanded_scrim),
        BindingViews.<AppCompatTextView>require(rootView, R.id.ds_expanded_shim_invisible_title),
        BindingViews.<Toolbar>require(rootView, R.id.ds_toolbar));
  }
}
