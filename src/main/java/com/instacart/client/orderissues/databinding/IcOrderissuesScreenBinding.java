/*
 * Binds the order-issues screen: an ICTopNavigationLayout root containing a RecyclerView list and
 * a FooterButton. Only bind is offered, so the layout is inflated elsewhere and the resulting view
 * is passed in.
 */
package com.instacart.client.orderissues.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.instacart.client.home.databinding.ICBindingViews;
import com.instacart.client.starmarket.R;
import com.instacart.design.organisms.FooterButton;
import com.instacart.design.organisms.ICTopNavigationLayout;

public final class IcOrderissuesScreenBinding implements ViewBinding {
  @NonNull
  public final ICTopNavigationLayout rootView;

  @NonNull
  public final FooterButton footerButton;

  /**
   * Fetched separately from rootView through id ic_orderissues_screen_root, and has the same type
   * as the root.
   */
  @NonNull
  public final ICTopNavigationLayout icOrderissuesScreenRoot;

  /**
   * The RecyclerView under id list, which holds the screen's scrolling content.
   */
  @NonNull
  public final RecyclerView list;

  public IcOrderissuesScreenBinding(@NonNull ICTopNavigationLayout rootView,
      @NonNull FooterButton footerButton,
      @NonNull ICTopNavigationLayout icOrderissuesScreenRoot, @NonNull RecyclerView list) {
    this.rootView = rootView;
    this.footerButton = footerButton;
    this.icOrderissuesScreenRoot = icOrderissuesScreenRoot;
    this.list = list;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * The root must be an ICTopNavigationLayout, or the cast throws ClassCastException. Children are
   * fetched in the order footer_button, ic_orderissues_screen_root, then list.
   */
  @NonNull
  public static IcOrderissuesScreenBinding bind(@NonNull View rootView) {
    return new IcOrderissuesScreenBinding(
        (ICTopNavigationLayout) rootView,
        ICBindingViews.<FooterButton>require(rootView, R.id.footer_button),
        ICBindingViews.<ICTopNavigationLayout>require(rootView, R.id.ic_orderissues_screen_root),
        ICBindingViews.<RecyclerView>require(rootView, R.id.list));
  }
}
