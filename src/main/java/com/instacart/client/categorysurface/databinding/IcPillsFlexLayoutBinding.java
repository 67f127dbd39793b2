package com.instacart.client.categorysurface.databinding;

import android.view.View;

import androidx.viewbinding.ViewBinding;

import com.instacart.client.categorysurface.views.ICPillsFlexLayout;

/**
 * View binding whose root is the pills layout itself, so there is no separate child view to hold.
 */
public final class IcPillsFlexLayoutBinding implements ViewBinding {
  public final ICPillsFlexLayout rootView;

  /**
   * The second argument is accepted but not stored; the root already is that view.
   */
  public IcPillsFlexLayoutBinding(ICPillsFlexLayout rootView,
      ICPillsFlexLayout icPillsFlexLayout) {
    this.rootView = rootView;
  }

  @Override
  public View getRoot() {
    return rootView;
  }
}
