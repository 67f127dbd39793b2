/*
 * Binds the search reformulation row, a LinearLayout with an image and a title text found by id.
 * inflate and bind share one path: inflate creates and optionally attaches the view, then bind
 * casts the root and children and stores them in the final fields.
 */
package com.instacart.client.search.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class IcSearchReformulationBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView image;

  @NonNull
  public final TextView title;

  public IcSearchReformulationBinding(@NonNull LinearLayout rootView, @NonNull ImageView image,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.image = image;
    this.title = title;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static IcSearchReformulationBinding inflate(@NonNull android.view.LayoutInflater inflater, android.view.ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(com.instacart.client.starmarket.R.layout.ic__search_reformulation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IcSearchReformulationBinding bind(@NonNull View rootView) {
    // The casts follow the layout's declared view types, so changing a view's type in the layout
    // without changing it here raises ClassCastException.
    return new IcSearchReformulationBinding(
        (LinearLayout) rootView,
        (ImageView) rootView.findViewById(com.instacart.client.starmarket.R.id.image),
        (TextView) rootView.findViewById(com.instacart.client.starmarket.R.id.title));
  }
}
