/*
 * Binds the ic__value_prop_banner layout, whose root is a LinearLayoutCompat, to typed references
 * for its icon, icon frame and text. inflate builds the tree and optionally attaches it; bind then
 * looks up the three child ids in order and throws naming the first one absent.
 */
package com.instacart.client.ui.valuepropbanner.impl.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import com.instacart.client.starmarket.R;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.viewbinding.ViewBindings;

public final class IcValuePropBannerBinding implements ViewBinding {
  /**
   * Refers to the same object the constructor also receives as valuePropBanner, since bind passes
   * the root for both parameters.
   */
  public final LinearLayoutCompat rootView;

  public final AppCompatImageView valuePropBannerIcon;

  public final FrameLayout valuePropBannerIconFrame;

  public final TextView valuePropBannerText;

  public IcValuePropBannerBinding(LinearLayoutCompat rootView, LinearLayoutCompat valuePropBanner,
      AppCompatImageView valuePropBannerIcon, FrameLayout valuePropBannerIconFrame,
      TextView valuePropBannerText) {
    this.rootView = rootView;
    this.valuePropBannerIcon = valuePropBannerIcon;
    this.valuePropBannerIconFrame = valuePropBannerIconFrame;
    this.valuePropBannerText = valuePropBannerText;
  }

  @Override
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  /**
   * Inflates the layout without attaching it, then adds it to parent when attachToParent is true,
   * in which case parent must be non-null.
   */
  public static IcValuePropBannerBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching gives the root parent's layout params and leaves
    // attachment to the step below, so bind receives the banner's own root.
    View root = inflater.inflate(R.layout.ic__value_prop_banner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Binds the views of an inflated ic__value_prop_banner layout.
   */
  public static IcValuePropBannerBinding bind(View rootView) {
    // id holds the view being looked up, so the exception names the first missing one.
    int id;
    missingId: {
      // If the icon is present but icon_frame is missing, the second check breaks with id set to
      // R.id.value_prop_banner_icon_frame, and the message names that entry.
      id = R.id.value_prop_banner_icon;
      AppCompatImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }
      id = R.id.value_prop_banner_icon_frame;
      FrameLayout iconFrame = ViewBindings.findChildViewById(rootView, id);
      if (iconFrame == null) {
        break missingId;
      }
      id = R.id.value_prop_banner_text;
      TextView text = ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }
      // rootView is cast and passed as both rootView and valuePropBanner, so both refer to one
      // object; a root of another class throws ClassCastException at the first cast.
      return new IcValuePropBannerBinding((LinearLayoutCompat) rootView, (LinearLayoutCompat) rootView, icon, iconFrame, text);
    }
    String missingName = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingName));
  }
}
