/*
 * Binds the address management screen, whose root ICTopNavigationLayout holds a FooterButton and a
 * RecyclerView list. bind finds each child by ID and throws if one is absent, and the exception
 * names the ID it was looking for.
 */
package com.instacart.client.address.management.databinding;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.instacart.client.starmarket.R;

import com.instacart.design.organisms.FooterButton;
import com.instacart.design.organisms.ICTopNavigationLayout;

public final class IcAddressmanagementScreenBinding implements ViewBinding {
    public final ICTopNavigationLayout rootView;

    public final FooterButton footerButton;

    /**
     * Holds the same object as rootView, because bind passes the root for both.
     */
    public final ICTopNavigationLayout icAddressmanagementScreenRoot;

    public final RecyclerView listView;

    public IcAddressmanagementScreenBinding(ICTopNavigationLayout rootView,
            FooterButton footerButton,
            ICTopNavigationLayout icAddressmanagementScreenRoot,
            RecyclerView listView) {
        this.rootView = rootView;
        this.footerButton = footerButton;
        this.icAddressmanagementScreenRoot = icAddressmanagementScreenRoot;
        this.listView = listView;
    }

    @Override
    public View getRoot() {
        return rootView;
    }

    /**
     * Binds the inflated screen; the root must be an ICTopNavigationLayout.
     */
    public static IcAddressmanagementScreenBinding bind(View rootView) {
        // id always holds the ID currently being looked up, so the exception below names the
        // lookup that failed: if footer_button is found but list_view is not, id has already
        // become list_view.
        int id = R.id.footer_button;
        FooterButton footerButton = ViewBindings.findChildViewById(rootView, id);
        if (footerButton != null) {
            // The layout's root is the screen root.
            ICTopNavigationLayout icAddressmanagementScreenRoot = (ICTopNavigationLayout) rootView;
            id = R.id.list_view;
            RecyclerView listView = ViewBindings.findChildViewById(rootView, id);
            if (listView != null) {
                return new IcAddressmanagementScreenBinding((ICTopNavigationLayout) rootView, footerButton, icAddressmanagementScreenRoot, listView);
            }
        }
        // Reached only when a lookup returned null; getResourceName turns the int ID into its
        // resource name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
