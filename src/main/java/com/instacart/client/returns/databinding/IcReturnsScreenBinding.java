/*
 * Binds the returns screen layout, whose root is an ICTopNavigationLayout containing a
 * FooterButton and a RecyclerView for the return list. Either inflate form builds the root from
 * the layout resource and passes it to bind. bind fetches each child through
 * ICBindingViews.require and constructs the binding. icTopNavigationLayout is looked up by its own
 * id, separately from rootView, which is the cast root.
 */
package com.instacart.client.returns.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.Nullable;
import com.instacart.client.home.databinding.ICBindingViews;
import com.instacart.client.starmarket.R;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.instacart.design.organisms.FooterButton;
import com.instacart.design.organisms.ICTopNavigationLayout;

public final class IcReturnsScreenBinding implements ViewBinding {
  @NonNull
  public final ICTopNavigationLayout rootView;

  @NonNull
  public final FooterButton footer;

  @NonNull
  public final RecyclerView icReturnList;

  @NonNull
  public final ICTopNavigationLayout icTopNavigationLayout;

  public IcReturnsScreenBinding(@NonNull ICTopNavigationLayout rootView, @NonNull FooterButton footer,
      @NonNull RecyclerView icReturnList, @NonNull ICTopNavigationLayout icTopNavigationLayout) {
    this.rootView = rootView;
    this.footer = footer;
    this.icReturnList = icReturnList;
    this.icTopNavigationLayout = icTopNavigationLayout;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static IcReturnsScreenBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no parent layout params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IcReturnsScreenBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // parent supplies layout params only, and attaching is left to the check below, which needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.ic__returns_screen, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IcReturnsScreenBinding bind(@NonNull View rootView) {
    return new IcReturnsScreenBinding(
        (ICTopNavigationLayout) rootView,
        ICBindingViews.<FooterButton>require(rootView, R.id.footer),
        ICBindingViews.<RecyclerView>require(rootView, R.id.ic__return__overlay_list),
        ICBindingViews.<ICTopNavigationLayout>require(rootView, R.id.ic__top_navigation_layout));
  }
}
