/*
 * Holds typed references to a filter row layout: a ConstraintLayout root holding a leading text,
 * an icon, a button text and a LinearLayout of buttons. Rows come from inflating the layout or
 * from binding an existing view. Both inflate overloads funnel into bind, so the ids looked up
 * there are the contract the layout file must meet, and the root's class is fixed by the cast in
 * bind.
 */
package com.instacart.client.collections.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.Nullable;
import com.instacart.client.home.databinding.ICBindingViews;
import com.instacart.client.starmarket.R;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class IcCollectionsFilterRowBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView buttonText;

  @NonNull
  public final LinearLayout buttonsContainer;

  @NonNull
  public final AppCompatImageView icon;

  @NonNull
  public final AppCompatTextView leadingText;

  public IcCollectionsFilterRowBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView buttonText, @NonNull LinearLayout buttonsContainer,
      @NonNull AppCompatImageView icon, @NonNull AppCompatTextView leadingText) {
    this.rootView = rootView;
    this.buttonText = buttonText;
    this.buttonsContainer = buttonsContainer;
    this.icon = icon;
    this.leadingText = leadingText;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static IcCollectionsFilterRowBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and no attach, so the caller receives a detached root and is responsible
    // for placing it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IcCollectionsFilterRowBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches; attaching happens below so bind is always handed the row's root
    // rather than the parent it joined.
    View root = inflater.inflate(R.layout.ic__collections_filter_row, parent, false);
    if (attachToParent) {
      // A true attachToParent with a null parent throws NullPointerException at this call.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IcCollectionsFilterRowBinding bind(@NonNull View rootView) {
    // A root that is not a ConstraintLayout fails the cast with ClassCastException. The four
    // children are resolved by id through ICBindingViews.require, in the order of the
    // constructor's parameters, and each lookup expects the id's view to have the type named in
    // its type argument.
    return new IcCollectionsFilterRowBinding(
        (ConstraintLayout) rootView,
        ICBindingViews.<AppCompatTextView>require(rootView, R.id.button_text),
        ICBindingViews.<LinearLayout>require(rootView, R.id.buttons_container),
        ICBindingViews.<AppCompatImageView>require(rootView, R.id.icon),
        ICBindingViews.<AppCompatTextView>require(rootView, R.id.leading_text));
  }
}
