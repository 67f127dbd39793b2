/*
 * Binds a single-line loading placeholder whose root is a ShimmerFrameLayout. bind looks up the
 * line placeholder LoadingText by id and passes it to the constructor, and the binding exposes the
 * root through rootView and getRoot.
 */
package com.instacart.client.recipes.recipedetails.impl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.Nullable;
import com.instacart.client.home.databinding.ICBindingViews;
import com.instacart.client.starmarket.R;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.instacart.design.organisms.loading.LoadingText;
import com.instacart.design.organisms.loading.ShimmerFrameLayout;

public final class IcSingleLinePageLockupTextBinding implements ViewBinding {
  @NonNull
  public final ShimmerFrameLayout rootView;

  /**
   * linePlaceHolder is passed in alongside the root, but rootView is the only field this binding
   * has.
   */
  public IcSingleLinePageLockupTextBinding(@NonNull ShimmerFrameLayout rootView,
      @NonNull LoadingText linePlaceHolder) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static IcSingleLinePageLockupTextBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IcSingleLinePageLockupTextBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params only; attaching is handled separately below.
    View root = inflater.inflate(R.layout.ic__single_line_page_lockup_text, parent, false);
    // A true attachToParent requires a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IcSingleLinePageLockupTextBinding bind(@NonNull View rootView) {
    return new IcSingleLinePageLockupTextBinding(
        (ShimmerFrameLayout) rootView,
        ICBindingViews.<LoadingText>require(rootView, R.id.line_place_holder));
  }
}
