/*
 * Wraps a row layout whose root is a FrameLayout holding one ILForegroundImageView, and gives
 * typed access to both views. Callers either inflate the layout through one of the two inflate
 * overloads, both of which end in bind, or call bind on a view they already have. bind casts the
 * root and fetches the image view with R.id.image_view.
 */
package com.instacart.client.departments.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.Nullable;
import com.instacart.client.home.databinding.ICBindingViews;
import com.instacart.client.starmarket.R;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.instacart.library.widgets.ILForegroundImageView;

public final class IcDepartmentItemRowImageBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final ILForegroundImageView imageView;

  public IcDepartmentItemRowImageBinding(@NonNull FrameLayout rootView,
      @NonNull ILForegroundImageView imageView) {
    this.rootView = rootView;
    this.imageView = imageView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static IcDepartmentItemRowImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IcDepartmentItemRowImageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation always passes false for attaching, so the parent only supplies layout parameters.
    // When attachToParent is true the view is added by hand afterwards, which needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.ic__department_item_row_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IcDepartmentItemRowImageBinding bind(@NonNull View rootView) {
    return new IcDepartmentItemRowImageBinding(
        (FrameLayout) rootView,
        ICBindingViews.<ILForegroundImageView>require(rootView, R.id.image_view));
  }
}
