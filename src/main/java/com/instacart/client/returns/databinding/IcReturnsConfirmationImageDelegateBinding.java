package com.instacart.client.returns.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * The confirmation image sits inside a FrameLayout root.
 */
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
}
