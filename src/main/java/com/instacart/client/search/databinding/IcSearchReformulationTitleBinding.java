/*
 * Binds the reformulation title header, a ConstraintLayout root with title and subtitle text views
 * looked up by id. inflate creates the layout, adds it to parent only when attachToParent is true,
 * and then calls bind, so a view inflated elsewhere can be wrapped directly with bind.
 */
package com.instacart.client.search.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class IcSearchReformulationTitleBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView subtitle;

  @NonNull
  public final TextView title;

  /**
   * Subtitle comes before title in this parameter list and bind passes them in that same order;
   * swapping the arguments would wire each field to the other view.
   */
  public IcSearchReformulationTitleBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView subtitle, @NonNull TextView title) {
    this.rootView = rootView;
    this.subtitle = subtitle;
    this.title = title;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static IcSearchReformulationTitleBinding inflate(@NonNull android.view.LayoutInflater inflater, android.view.ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(com.instacart.client.starmarket.R.layout.ic__search_reformulation_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IcSearchReformulationTitleBinding bind(@NonNull View rootView) {
    return new IcSearchReformulationTitleBinding(
        (ConstraintLayout) rootView,
        (TextView) rootView.findViewById(com.instacart.client.starmarket.R.id.subtitle),
        (TextView) rootView.findViewById(com.instacart.client.starmarket.R.id.title));
  }
}
