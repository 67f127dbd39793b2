/*
 * Wraps the views of the actionable awareness banner layout in typed fields, so callers reach the
 * header, sub-header, image and two buttons without repeated id lookups. Either inflate overload
 * inflates the layout and then hands off to bind, which looks up each child by id through
 * ICBindingViews.require and passes the results to the constructor.
 */
package com.instacart.client.browse.impl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import com.instacart.client.home.databinding.ICBindingViews;
import com.instacart.client.starmarket.R;
import android.widget.ImageView;

import androidx.constraintlayout.helper.widget.Flow;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.instacart.client.core.views.text.ICNonActionTextView;
import com.instacart.snacks.button.PrimaryButton;
import com.instacart.snacks.button.SecondaryButton;

public final class IcActionableAwarenessBannerBinding implements ViewBinding {
  public final ConstraintLayout rootView;

  public final PrimaryButton button1;

  public final SecondaryButton button2;

  public final ICNonActionTextView header;

  public final ImageView image;

  public final ICNonActionTextView subHeader;

  /**
   * The Flow that bind looks up arrives as buttons but is not assigned to a field, so afterwards
   * only the ConstraintLayout root and five children are reachable.
   */
  public IcActionableAwarenessBannerBinding(ConstraintLayout rootView,
      PrimaryButton button1, SecondaryButton button2, Flow buttons, ICNonActionTextView header,
      ImageView image, ICNonActionTextView subHeader) {
    this.rootView = rootView;
    this.button1 = button1;
    this.button2 = button2;
    this.header = header;
    this.image = image;
    this.subHeader = subHeader;
  }

  @Override
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static IcActionableAwarenessBannerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IcActionableAwarenessBannerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false lets the parent supply layout params without adding the
    // view. Any requested attachment is done by the explicit addView below, so the returned root
    // is the inflated banner rather than the parent.
    View root = inflater.inflate(R.layout.ic__actionable_awareness_banner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IcActionableAwarenessBannerBinding bind(@NonNull View rootView) {
    return new IcActionableAwarenessBannerBinding(
        (ConstraintLayout) rootView,
        ICBindingViews.<PrimaryButton>require(rootView, R.id.button1),
        ICBindingViews.<SecondaryButton>require(rootView, R.id.button2),
        ICBindingViews.<Flow>require(rootView, R.id.buttons),
        ICBindingViews.<ICNonActionTextView>require(rootView, R.id.header),
        ICBindingViews.<ImageView>require(rootView, R.id.image),
        ICBindingViews.<ICNonActionTextView>require(rootView, R.id.sub_header));
  }
}
