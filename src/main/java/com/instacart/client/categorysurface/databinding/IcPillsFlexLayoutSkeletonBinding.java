package com.instacart.client.categorysurface.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import com.instacart.client.starmarket.R;

import androidx.viewbinding.ViewBinding;

/**
 * View binding of the pills row skeleton shown while the pills load; it has no bound children.
 */
public final class IcPillsFlexLayoutSkeletonBinding implements ViewBinding {
  public final LinearLayout rootView;

  public IcPillsFlexLayoutSkeletonBinding(LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static IcPillsFlexLayoutSkeletonBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.ic__pills_flex_layout_skeleton, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IcPillsFlexLayoutSkeletonBinding bind(@NonNull View rootView) {
    return new IcPillsFlexLayoutSkeletonBinding((LinearLayout) rootView);
  }
}
