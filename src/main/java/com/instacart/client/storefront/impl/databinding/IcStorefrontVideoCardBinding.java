/*
 * Holds typed references to the views of the storefront video card layout, whose root is a
 * CardView. inflate creates the layout, optionally adds it to a parent, and passes the root to
 * bind. bind fetches each child by id and builds the binding, and getRoot exposes the card so the
 * caller can place it.
 */
package com.instacart.client.storefront.impl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.Nullable;
import com.instacart.client.home.databinding.ICBindingViews;
import com.instacart.client.starmarket.R;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.instacart.library.widgets.ILForegroundConstraintLayout;

public final class IcStorefrontVideoCardBinding implements ViewBinding {
  @NonNull
  public final CardView rootView;

  @NonNull
  public final ILForegroundConstraintLayout container;

  @NonNull
  public final TextView duration;

  @NonNull
  public final ImageView previewImage;

  @NonNull
  public final TextView subtitle;

  @NonNull
  public final TextView title;

  /**
   * Parameters follow the order of the lookups in bind, which matches ids to positions. Reordering
   * one side without the other would hand views to the wrong parameters.
   */
  public IcStorefrontVideoCardBinding(@NonNull CardView rootView,
      @NonNull CardView previewContainer, @NonNull ILForegroundConstraintLayout container,
      @NonNull TextView duration, @NonNull ImageView previewIconBackground,
      @NonNull ImageView previewImage, @NonNull TextView subtitle, @NonNull TextView title) {
    this.rootView = rootView;
    this.container = container;
    this.duration = duration;
    this.previewImage = previewImage;
    this.subtitle = subtitle;
    this.title = title;
  }

  @NonNull
  @Override
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static IcStorefrontVideoCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IcStorefrontVideoCardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching returns the card itself instead of the parent. It still lets a
    // non-null parent supply layout parameters.
    View root = inflater.inflate(R.layout.ic__storefront_video_card, parent, false);
    // attachToParent set to true with a null parent ends in a NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IcStorefrontVideoCardBinding bind(@NonNull View rootView) {
    // Any view passed here must be a CardView, or the cast throws ClassCastException. All child
    // ids are resolved relative to that root.
    return new IcStorefrontVideoCardBinding(
        (CardView) rootView,
        ICBindingViews.<CardView>require(rootView, R.id.preview_container),
        ICBindingViews.<ILForegroundConstraintLayout>require(rootView, R.id.container),
        ICBindingViews.<TextView>require(rootView, R.id.duration),
        ICBindingViews.<ImageView>require(rootView, R.id.preview_icon_background),
        ICBindingViews.<ImageView>require(rootView, R.id.preview_image),
        ICBindingViews.<TextView>require(rootView, R.id.subtitle),
        ICBindingViews.<TextView>require(rootView, R.id.title));
  }
}
