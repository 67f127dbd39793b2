/*
 * Wraps a layout whose root is a single ImageView, giving typed access to it after inflating or
 * binding an existing view. inflate builds the view tree and passes it to bind, which casts the
 * root, so rootView and imageView are the same ImageView instance.
 */
package com.instacart.client.express.databinding;

import com.instacart.client.starmarket.R;
import androidx.annotation.Nullable;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class IcExpressPartnershipCalloutImageBinding implements ViewBinding {
  @NonNull
  public final ImageView rootView;

  @NonNull
  public final ImageView imageView;

  public IcExpressPartnershipCalloutImageBinding(@NonNull ImageView rootView,
      @NonNull ImageView imageView) {
    this.rootView = rootView;
    this.imageView = imageView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static IcExpressPartnershipCalloutImageBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated image gets no layout params from a container and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IcExpressPartnershipCalloutImageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The parent is passed only so its layout params apply; attaching is done separately below, so
    // attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.ic__express_partnership_callout_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IcExpressPartnershipCalloutImageBinding bind(@NonNull View rootView) {
    return new IcExpressPartnershipCalloutImageBinding((ImageView) rootView, (ImageView) rootView);
  }
}
