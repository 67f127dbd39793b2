/*
 * Typed holder for the detailed-information layout, giving direct access to its body text, its
 * prop65 text and two read-more text views. Both inflate and bind produce the binding, and inflate
 * always finishes by passing the inflated root to bind.
 */
package com.instacart.client.item.details.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.instacart.client.core.views.text.ICNonActionTextView;

public final class IcItemdetailViewDetailedinformationIdsBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ICNonActionTextView body;

  @NonNull
  public final ICNonActionTextView prop65;

  @NonNull
  public final TextView prop65ReadMore;

  @NonNull
  public final TextView readMore;

  public IcItemdetailViewDetailedinformationIdsBinding(@NonNull ConstraintLayout rootView,
      @NonNull ICNonActionTextView body, @NonNull ICNonActionTextView prop65,
      @NonNull TextView prop65ReadMore, @NonNull TextView readMore) {
    this.rootView = rootView;
    this.body = body;
    this.prop65 = prop65;
    this.prop65ReadMore = prop65ReadMore;
    this.readMore = readMore;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static IcItemdetailViewDetailedinformationIdsBinding inflate(@NonNull android.view.LayoutInflater inflater, android.view.ViewGroup parent,
      boolean attachToParent) {
    // Inflating with attach set to false returns the layout's own root rather than the parent,
    // which bind then casts. Attaching happens only afterwards, through addView, when the caller
    // asks for it.
    View root = inflater.inflate(com.instacart.client.starmarket.R.layout.ic__itemdetail_view_detailedinformation_ids, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IcItemdetailViewDetailedinformationIdsBinding bind(@NonNull View rootView) {
    // The root must itself be a ConstraintLayout, or the cast throws ClassCastException. Each
    // child is found by id beneath that root and cast to its widget type.
    return new IcItemdetailViewDetailedinformationIdsBinding(
        (ConstraintLayout) rootView,
        (ICNonActionTextView) rootView.findViewById(com.instacart.client.starmarket.R.id.body),
        (ICNonActionTextView) rootView.findViewById(com.instacart.client.starmarket.R.id.prop65),
        (TextView) rootView.findViewById(com.instacart.client.starmarket.R.id.prop65_read_more),
        (TextView) rootView.findViewById(com.instacart.client.starmarket.R.id.read_more));
  }
}
