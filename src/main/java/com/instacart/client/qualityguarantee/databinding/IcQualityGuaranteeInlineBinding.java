/*
 * Binds the quality guarantee inline layout, a merge layout whose root is whatever parent it is
 * inflated into, to its icon and title views. inflate adds the layout's children to the parent,
 * then bind looks them up inside it. Each of the two constructors records in classId which root
 * and icon types it stored, and getRoot casts the untyped root to match.
 */
package com.instacart.client.qualityguarantee.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import com.instacart.client.home.databinding.ICBindingViews;
import com.instacart.client.starmarket.R;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

public final class IcQualityGuaranteeInlineBinding implements ViewBinding {
  // Selects which of the two merged binding layouts this instance holds.
  public final int classId;

  public final Object rootView;

  public final Object icon;

  public final TextView title;

  public IcQualityGuaranteeInlineBinding(View rootView, ImageView icon, TextView title) {
    // bind always reaches this constructor, so instances made by bind or inflate carry classId 0.
    classId = 0;
    this.rootView = rootView;
    this.icon = icon;
    this.title = title;
  }

  @Override
  public View getRoot() {
    switch (classId) {
      case 0:
        return (View) rootView;
      default:
        // Any classId other than 0, which in practice is 1 from the FrameLayout constructor, casts
        // the root back to FrameLayout.
        return (FrameLayout) rootView;
    }
  }

  public IcQualityGuaranteeInlineBinding(FrameLayout rootView, FrameLayout icon, TextView title) {
    classId = 1;
    this.rootView = rootView;
    this.icon = icon;
    this.title = title;
  }

  /**
   * The layout is a merge: it is inflated into parent, which becomes the root, as the view that
   * holds it does.
   */
  @NonNull
  public static IcQualityGuaranteeInlineBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    // The NonNull annotation is not checked at run time, so this explicit test throws with the
    // message "parent" before any inflation happens.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.ic__quality_guarantee_inline, parent);
    return bind(parent);
  }

  @NonNull
  public static IcQualityGuaranteeInlineBinding bind(@NonNull View rootView) {
    return new IcQualityGuaranteeInlineBinding(
        (View) rootView,
        ICBindingViews.<ImageView>require(rootView, R.id.icon),
        ICBindingViews.<TextView>require(rootView, R.id.title));
  }
}
