package com.instacart.client.departments.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.instacart.library.widgets.ILForegroundImageView;

/**
 * Holds the views of a department item row image, with a FrameLayout as the root.
 */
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

  /**
   * The returned root is the same FrameLayout passed to the constructor.
   */
  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

}
