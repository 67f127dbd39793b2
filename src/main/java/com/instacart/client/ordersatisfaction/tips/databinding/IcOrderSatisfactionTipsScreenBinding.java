package com.instacart.client.ordersatisfaction.tips.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.instacart.client.home.databinding.ICBindingViews;
import com.instacart.client.starmarket.R;
import com.instacart.design.inputs.Input;
import com.instacart.design.organisms.FooterButton;
import com.instacart.design.organisms.ICTopNavigationLayout;

/**
 * Binding of the order satisfaction tips screen (ic__order_satisfaction__tips_screen): the top
 * navigation root, the content frame, the custom tip input, the footer button and the tip list.
 */
public final class IcOrderSatisfactionTipsScreenBinding implements ViewBinding {
  @NonNull
  public final ICTopNavigationLayout rootView;

  @NonNull
  public final FrameLayout content;

  @NonNull
  public final Input customTipInput;

  @NonNull
  public final FooterButton footer;

  @NonNull
  public final RecyclerView list;

  public IcOrderSatisfactionTipsScreenBinding(@NonNull ICTopNavigationLayout rootView,
      @NonNull FrameLayout content, @NonNull Input customTipInput, @NonNull FooterButton footer,
      @NonNull RecyclerView list) {
    this.rootView = rootView;
    this.content = content;
    this.customTipInput = customTipInput;
    this.footer = footer;
    this.list = list;
  }

  @Override
  @NonNull
  public ICTopNavigationLayout getRoot() {
    return rootView;
  }

  /**
   * Binds an inflated tips screen layout; a missing view throws, naming its id.
   */
  @NonNull
  public static IcOrderSatisfactionTipsScreenBinding bind(@NonNull View rootView) {
    return new IcOrderSatisfactionTipsScreenBinding(
        (ICTopNavigationLayout) rootView,
        ICBindingViews.<FrameLayout>require(rootView, R.id.content),
        ICBindingViews.<Input>require(rootView, R.id.custom_tip_input),
        ICBindingViews.<FooterButton>require(rootView, R.id.footer),
        ICBindingViews.<RecyclerView>require(rootView, R.id.list));
  }
}
