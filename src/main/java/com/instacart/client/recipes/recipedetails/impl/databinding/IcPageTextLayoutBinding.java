/*
 * Binds the page text layout, whose root is itself a TextView, and exposes that root together with
 * the description TextView found by id.
 */
package com.instacart.client.recipes.recipedetails.impl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.Nullable;
import com.instacart.client.home.databinding.ICBindingViews;
import com.instacart.client.starmarket.R;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class IcPageTextLayoutBinding implements ViewBinding {
  @NonNull
  public final TextView rootView;

  @NonNull
  public final TextView description;

  public IcPageTextLayoutBinding(@NonNull TextView rootView, @NonNull TextView description) {
    this.rootView = rootView;
    this.description = description;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static IcPageTextLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IcPageTextLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here; the inflater does not attach the view to it.
    View root = inflater.inflate(R.layout.ic__page_text_layout, parent, false);
    if (attachToParent) {
      // A true attachToParent requires a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IcPageTextLayoutBinding bind(@NonNull View rootView) {
    // Both fields are TextViews, and the root cast requires the layout's top view to be one.
    return new IcPageTextLayoutBinding(
        (TextView) rootView,
        ICBindingViews.<TextView>require(rootView, R.id.description));
  }
}
