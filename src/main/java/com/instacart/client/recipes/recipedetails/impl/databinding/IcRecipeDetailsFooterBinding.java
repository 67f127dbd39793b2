/*
 * A binding type shared by several layouts: four constructors each set classId to a value from 0
 * to 3 and fill three Object fields with that layout's views. getRoot and getNavigationRoot switch
 * on classId to cast the root to the matching view type. inflate and bind serve only the recipe
 * details footer, which uses the classId 0 constructor with a button and a retailer spinner.
 */
package com.instacart.client.recipes.recipedetails.impl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.Nullable;
import com.instacart.client.home.databinding.ICBindingViews;
import com.instacart.client.starmarket.R;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.instacart.client.express.databinding.IcExpressScreenBinding;
import com.instacart.client.recipes.recipedetails.views.ICRecipeRetailerSpinner;
import com.instacart.client.ui.databinding.IcCoreViewErrorBinding;
import com.instacart.client.video.ui.databinding.IcScrollableVideoViewBinding;
import com.instacart.design.molecules.Button;
import com.instacart.design.organisms.ICTopNavigationLayout;

/**
 * Shared binding for several layouts; classId tells which layout the fields hold.
 */
public final class IcRecipeDetailsFooterBinding implements ViewBinding {
  /**
   * 0 means a footer with a plain View root, 1 and 2 mean ICTopNavigationLayout roots, and 3 means
   * a LinearLayoutCompat root; the constructor used fixes the value.
   */
  public final int classId;

  /**
   * Typed as Object because its class depends on classId; callers must cast it to match.
   */
  @NonNull
  public final Object rootView;

  @NonNull
  public final Object button;

  @NonNull
  public final Object retailerSpinner;

  public IcRecipeDetailsFooterBinding(@NonNull View rootView, @NonNull Button button,
      @NonNull ICRecipeRetailerSpinner retailerSpinner) {
    this.classId = 0;
    this.rootView = rootView;
    this.button = button;
    this.retailerSpinner = retailerSpinner;
  }

  @Override
  @NonNull
  public View getRoot() {
    // Example: a binding made by the third constructor has classId 1, so getRoot returns rootView
    // cast to ICTopNavigationLayout through getNavigationRoot.
    switch (classId) {
      case 0:
        return (View) rootView;
      case 1:
        return getNavigationRoot();
      case 2:
        return getNavigationRoot();
      default:
        // Only classId 3 reaches this branch, because its constructor is the only one that sets a
        // value outside 0 to 2.
        return (LinearLayoutCompat) rootView;
    }
  }

  public IcRecipeDetailsFooterBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull IcScrollableVideoViewBinding button,
      @NonNull IcCoreViewErrorBinding retailerSpinner) {
    // In this form, button holds a scrollable video binding and retailerSpinner holds an error
    // binding, not views.
    this.classId = 3;
    this.rootView = rootView;
    this.button = button;
    this.retailerSpinner = retailerSpinner;
  }

  @NonNull
  public ICTopNavigationLayout getNavigationRoot() {
    switch (classId) {
      case 1:
        return (ICTopNavigationLayout) rootView;
      default:
        return (ICTopNavigationLayout) rootView;
    }
  }

  public IcRecipeDetailsFooterBinding(@NonNull ICTopNavigationLayout rootView,
      @NonNull ICTopNavigationLayout button, @NonNull RecyclerView retailerSpinner) {
    // Here button is a second ICTopNavigationLayout and retailerSpinner is a RecyclerView.
    this.classId = 1;
    this.rootView = rootView;
    this.button = button;
    this.retailerSpinner = retailerSpinner;
  }

  public IcRecipeDetailsFooterBinding(@NonNull ICTopNavigationLayout rootView,
      @NonNull ICTopNavigationLayout button, @NonNull IcExpressScreenBinding retailerSpinner) {
    // Differs from classId 1 only in that retailerSpinner holds an IcExpressScreenBinding.
    this.classId = 2;
    this.rootView = rootView;
    this.button = button;
    this.retailerSpinner = retailerSpinner;
  }

  /**
   * The layout is a merge: it is inflated into parent, which becomes the root, as the view that
   * holds it does.
   */
  @NonNull
  public static IcRecipeDetailsFooterBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    // The annotation does not stop a null at run time, so this check throws before any inflation
    // happens.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches to parent, so the footer's views become children of
    // parent.
    inflater.inflate(R.layout.ic__recipe_details_footer, parent);
    // bind receives parent itself, so rootView is the container rather than a view from the
    // layout.
    return bind(parent);
  }

  @NonNull
  public static IcRecipeDetailsFooterBinding bind(@NonNull View rootView) {
    return new IcRecipeDetailsFooterBinding(
        (View) rootView,
        ICBindingViews.<Button>require(rootView, R.id.button),
        ICBindingViews.<ICRecipeRetailerSpinner>require(rootView, R.id.retailer_spinner));
  }
}
