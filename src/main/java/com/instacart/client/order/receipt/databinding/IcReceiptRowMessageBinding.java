package com.instacart.client.order.receipt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.instacart.client.home.databinding.ICBindingViews;
import com.instacart.client.starmarket.R;

/**
 * View binding for the order status message row (ic__receipt_row_message).
 */
public final class IcReceiptRowMessageBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final TextView icAddtoorderMessage;

  public IcReceiptRowMessageBinding(@NonNull FrameLayout rootView,
      @NonNull TextView icAddtoorderMessage) {
    this.rootView = rootView;
    this.icAddtoorderMessage = icAddtoorderMessage;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static IcReceiptRowMessageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IcReceiptRowMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.ic__receipt_row_message, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IcReceiptRowMessageBinding bind(@NonNull View rootView) {
    return new IcReceiptRowMessageBinding(
        (FrameLayout) rootView,
        ICBindingViews.<TextView>require(rootView, R.id.ic_addtoorder_message));
  }
}
