/*
 * Wraps the returns confirmation image layout, a FrameLayout root that holds one ImageView found
 * by id. inflate builds the root from the layout resource and passes it to bind. bind does the
 * cast and the lookup, then constructs the binding from them.
 */
package com.instacart.client.returns.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import com.instacart.client.starmarket.R;

public final class IcReturnsConfirmationImageDelegateBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final ImageView icReturnsConfirmationImage;

  public IcReturnsConfirmationImageDelegateBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView icReturnsConfirmationImage) {
    this.rootView = rootView;
    this.icReturnsConfirmationImage = icReturnsConfirmationImage;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static IcReturnsConfirmationImageDelegateBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // The view is inflated without attaching, so parent only shapes the layout params. Attaching
    // is done below only when asked, and then parent cannot be null.
    View root = inflater.inflate(R.layout.ic__returns_confirmation_image_delegate, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IcReturnsConfirmationImageDelegateBinding bind(@NonNull View rootView) {
    // The root must be a FrameLayout, or this cast throws ClassCastException.
    return new IcReturnsConfirmationImageDelegateBinding((FrameLayout) rootView,
        (ImageView) rootView.findViewById(R.id.ic_returns_confirmation_image));
  }
}
