/*
 * Wraps the returns barcode layout, whose root view is itself the barcode ImageView, so both
 * fields refer to one view. inflate creates the view from the layout resource and passes it to
 * bind. bind casts the root and throws ClassCastException if the root is not an ImageView.
 */
package com.instacart.client.returns.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import com.instacart.client.starmarket.R;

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

  @NonNull
  public static IcReturnsBarcodeDelegateBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot is false, so the inflater only uses parent for layout params. The explicit
    // addView below does the attaching and needs a non-null parent.
    View root = inflater.inflate(R.layout.ic__returns_barcode_delegate, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IcReturnsBarcodeDelegateBinding bind(@NonNull View rootView) {
    // The image is the layout's root.
    return new IcReturnsBarcodeDelegateBinding((ImageView) rootView, (ImageView) rootView);
  }
}
