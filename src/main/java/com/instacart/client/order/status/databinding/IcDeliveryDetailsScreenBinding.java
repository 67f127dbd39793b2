/*
 * Wraps an already inflated delivery details screen whose root is a top navigation layout, and
 * exposes its required list child. There is no inflate, so the caller supplies the view tree. bind
 * casts the root, finds the list, and throws if the list is absent.
 */
package com.instacart.client.order.status.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.instacart.client.starmarket.R;
import com.instacart.design.organisms.ICTopNavigationLayout;

public final class IcDeliveryDetailsScreenBinding implements ViewBinding {
  /**
   * Fixed at construction. bind always sets it to 2.
   */
  public final int classId;

  @NonNull
  public final ICTopNavigationLayout rootView;

  @NonNull
  public final RecyclerView list;

  public IcDeliveryDetailsScreenBinding(@NonNull ICTopNavigationLayout rootView,
      @NonNull ICTopNavigationLayout root, @NonNull RecyclerView list, int classId) {
    this.classId = classId;
    this.rootView = rootView;
    this.list = list;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static IcDeliveryDetailsScreenBinding bind(@NonNull View rootView) {
    // The cast runs before any lookup, so a root of the wrong type fails with ClassCastException
    // before the list check.
    ICTopNavigationLayout root = (ICTopNavigationLayout) rootView;

    int id = R.id.list;
    RecyclerView list = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
    if (list == null) {
      // getResourceName turns the integer id into its resource name for the message.
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    return new IcDeliveryDetailsScreenBinding(root, root, list, 2);
  }
}
