/*
 * Wraps the ic__gifting_education_viewpager_item layout, whose root is itself the single
 * ImageView. inflate builds the layout and bind casts the root into the binding without looking up
 * any children.
 */
package com.instacart.client.gifting.education.impl.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import com.instacart.client.starmarket.R;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class IcGiftingEducationViewpagerItemBinding implements ViewBinding {
  @NonNull
  public final ImageView rootView;

  public IcGiftingEducationViewpagerItemBinding(@NonNull ImageView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

    /**
     * Binds the views of an inflated ic__gifting_education_viewpager_item layout; throws NullPointerException naming the first
     * missing ID.
     */
    public static IcGiftingEducationViewpagerItemBinding bind(View rootView) {
        // Throws ClassCastException if the layout root is not an ImageView.
        return new IcGiftingEducationViewpagerItemBinding(
            (android.widget.ImageView) rootView);
    }

    public static IcGiftingEducationViewpagerItemBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static IcGiftingEducationViewpagerItemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // With attachToRoot false, the ImageView root is returned for bind; a requested attach is
        // done below and needs a non-null parent.
        View root = inflater.inflate(R.layout.ic__gifting_education_viewpager_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
