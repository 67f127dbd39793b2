package com.instacart.client.returns.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * Root and barcode are both ImageViews and are passed in separately.
 */
public final class IcReturnsBarcodeDelegateBinding implements ViewBinding {
  @NonNull
  public final ImageView rootView;

  @NonNull
  public final ImageView icReturnsBarcode;

  public IcReturnsBarcodeDelegateBinding(@NonNull ImageView rootView,
      @NonNull ImageView icReturnsBarcode) {
    this.rootView = rootView;
    this.icReturnsBarcode = icReturnsBarcode;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
