/*
 * View binding for ic__checkout_service_tabs, whose root is a TabLayout. inflate builds the tree
 * and bind casts the root, runs the ic_checkout_service_tabs lookup, then constructs the binding
 * around the root.
 */
package com.instacart.client.checkout.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import com.instacart.client.starmarket.R;

import android.view.View;

import androidx.viewbinding.ViewBinding;

import com.instacart.design.molecules.TabLayout;

public final class IcCheckoutServiceTabsBinding implements ViewBinding {
  public final TabLayout rootView;

  public IcCheckoutServiceTabsBinding(TabLayout rootView,
      TabLayout icCheckoutServiceTabs) {
    this.rootView = rootView;
  }

  @Override
  public View getRoot() {
    return rootView;
  }

    /**
     * Binds the views of an inflated ic__checkout_service_tabs layout; throws NullPointerException naming the first
     * missing ID.
     */
    public static IcCheckoutServiceTabsBinding bind(View rootView) {
        // The root cast is evaluated before the lookup, so a root that is not a TabLayout fails
        // with ClassCastException first.
        return new IcCheckoutServiceTabsBinding(
            (com.instacart.design.molecules.TabLayout) rootView,
            BindingViews.<com.instacart.design.molecules.TabLayout>require(rootView, R.id.ic_checkout_service_tabs));
    }

    public static IcCheckoutServiceTabsBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static IcCheckoutServiceTabsBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflated with attachToRoot false, so parent only supplies layout parameters. With
        // attachToParent true, the addView call needs a non-null parent.
        View root = inflater.inflate(R.layout.ic__checkout_service_tabs, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
