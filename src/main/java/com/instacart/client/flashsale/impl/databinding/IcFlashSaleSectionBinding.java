/*
 * Gives typed access to the views of the ic__flash_sale_section layout: a title, subtitle and
 * body, a countdown card with day, hour and minute text, and an item RecyclerView. Both inflate
 * overloads end in bind, which resolves every listed ID from the root through
 * ICBindingViews.require and passes the results in order to the constructor. The constructor keeps
 * only some of those views in fields, so the labels, units and countdown layout are resolved by
 * bind but not exposed.
 */
package com.instacart.client.flashsale.impl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.Nullable;
import com.instacart.client.home.databinding.ICBindingViews;
import com.instacart.client.starmarket.R;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

public final class IcFlashSaleSectionBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView body;

  @NonNull
  public final CardView countdownCard;

  @NonNull
  public final AppCompatTextView days;

  @NonNull
  public final AppCompatTextView hours;

  @NonNull
  public final RecyclerView itemsList;

  @NonNull
  public final AppCompatTextView minutes;

  @NonNull
  public final AppCompatTextView subtitle;

  @NonNull
  public final AppCompatTextView title;

  /**
   * Takes fifteen positional parameters, most of them AppCompatTextView, so a reordered call still
   * compiles; keep the order in step with bind.
   */
  public IcFlashSaleSectionBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView body, @NonNull CardView countdownCard,
      @NonNull AppCompatTextView days, @NonNull AppCompatTextView daysLabel,
      @NonNull AppCompatTextView daysUnit, @NonNull AppCompatTextView hours,
      @NonNull AppCompatTextView hoursLabel, @NonNull AppCompatTextView hoursUnit,
      @NonNull ConstraintLayout countdownLayout, @NonNull RecyclerView itemsList,
      @NonNull AppCompatTextView minutes, @NonNull AppCompatTextView minutesUnit,
      @NonNull AppCompatTextView subtitle, @NonNull AppCompatTextView title) {
    this.rootView = rootView;
    this.body = body;
    this.countdownCard = countdownCard;
    this.days = days;
    this.hours = hours;
    this.itemsList = itemsList;
    this.minutes = minutes;
    this.subtitle = subtitle;
    this.title = title;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static IcFlashSaleSectionBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root is neither attached nor given container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IcFlashSaleSectionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, inflate returns the layout's own root for bind; parent only informs
    // layout params, and attaching happens below if asked.
    View root = inflater.inflate(R.layout.ic__flash_sale_section, parent, false);
    // A null parent with attachToParent true throws NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IcFlashSaleSectionBinding bind(@NonNull View rootView) {
    // The root cast throws ClassCastException unless the layout's top element is a
    // ConstraintLayout, and each require call names its view type so the result fits its
    // constructor slot.
    return new IcFlashSaleSectionBinding(
        (ConstraintLayout) rootView,
        ICBindingViews.<AppCompatTextView>require(rootView, R.id.body),
        ICBindingViews.<CardView>require(rootView, R.id.countdown_card),
        ICBindingViews.<AppCompatTextView>require(rootView, R.id.days),
        ICBindingViews.<AppCompatTextView>require(rootView, R.id.days_label),
        ICBindingViews.<AppCompatTextView>require(rootView, R.id.days_unit),
        ICBindingViews.<AppCompatTextView>require(rootView, R.id.hours),
        ICBindingViews.<AppCompatTextView>require(rootView, R.id.hours_label),
        ICBindingViews.<AppCompatTextView>require(rootView, R.id.hours_unit),
        ICBindingViews.<ConstraintLayout>require(rootView, R.id.countdown_layout),
        ICBindingViews.<RecyclerView>require(rootView, R.id.items_list),
        ICBindingViews.<AppCompatTextView>require(rootView, R.id.minutes),
        ICBindingViews.<AppCompatTextView>require(rootView, R.id.minutes_unit),
        ICBindingViews.<AppCompatTextView>require(rootView, R.id.subtitle),
        ICBindingViews.<AppCompatTextView>require(rootView, R.id.title));
  }
}
