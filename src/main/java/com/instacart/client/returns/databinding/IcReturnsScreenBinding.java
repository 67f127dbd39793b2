package com.instacart.client.returns.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.instacart.design.organisms.FooterButton;
import com.instacart.design.organisms.ICTopNavigationLayout;

/**
 * Screen binding whose root and icTopNavigationLayout are both ICTopNavigationLayout, passed in
 * separately.
 */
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
}
