package com.instacart.client.order.appeasement.impl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.instacart.client.starmarket.R;

/**
 * Binding for the redeemed appeasement row: a leading icon, the message and a trailing icon.
 */
public final class IcOrderAppeasementRedeemedDelegateBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView leadingImage;

  @NonNull
  public final TextView title;

  @NonNull
  public final ImageView trailingImage;

  private IcOrderAppeasementRedeemedDelegateBinding(@NonNull LinearLayout rootView, @NonNull ImageView leadingImage,
      @NonNull TextView title, @NonNull ImageView trailingImage) {
    this.rootView = rootView;
    this.leadingImage = leadingImage;
    this.title = title;
    this.trailingImage = trailingImage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IcOrderAppeasementRedeemedDelegateBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.ic__order_appeasement_redeemed_delegate, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IcOrderAppeasementRedeemedDelegateBinding bind(@NonNull View rootView) {
    int missingId = R.id.leading_image;
    ImageView leadingImage = ViewBindings.findChildViewById(rootView, missingId);
    if (leadingImage != null) {
      missingId = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, missingId);
      if (title != null) {
        missingId = R.id.trailing_image;
        ImageView trailingImage = ViewBindings.findChildViewById(rootView, missingId);
        if (trailingImage != null) {
          return new IcOrderAppeasementRedeemedDelegateBinding((LinearLayout) rootView, leadingImage, title, trailingImage);
        }
      }
    }
    String missingIdName = rootView.getResources().getResourceName(missingId);
    throw new NullPointerException("Missing required view with ID: ".concat(missingIdName));
  }
}
