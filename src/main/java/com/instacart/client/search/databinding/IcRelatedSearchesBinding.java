/*
 * Holds typed references to the views of the related-searches row. inflate creates the layout and
 * hands it to bind, which looks up the image and term children by id and wraps them with the root
 * LinearLayout. The name LinearLayout is also looked up and passed to the constructor but is not
 * stored, so callers can reach only image, term and the root.
 */
package com.instacart.client.search.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.instacart.client.core.views.text.ICNonActionTextView;

public final class IcRelatedSearchesBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView image;

  @NonNull
  public final ICNonActionTextView term;

  public IcRelatedSearchesBinding(@NonNull LinearLayout rootView, @NonNull ImageView image, @NonNull LinearLayout name,
      @NonNull ICNonActionTextView term) {
    this.rootView = rootView;
    this.image = image;
    this.term = term;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static IcRelatedSearchesBinding inflate(@NonNull android.view.LayoutInflater inflater, android.view.ViewGroup parent,
      boolean attachToParent) {
    // Inflating with attachToParent false and adding the view afterwards gives bind the layout's
    // own root either way; parent must be non-null when attachToParent is true.
    View root = inflater.inflate(com.instacart.client.starmarket.R.layout.ic__related_searches, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IcRelatedSearchesBinding bind(@NonNull View rootView) {
    return new IcRelatedSearchesBinding(
        (LinearLayout) rootView,
        (ImageView) rootView.findViewById(com.instacart.client.starmarket.R.id.image),
        (LinearLayout) rootView.findViewById(com.instacart.client.starmarket.R.id.name),
        (ICNonActionTextView) rootView.findViewById(com.instacart.client.starmarket.R.id.term));
  }
}
