/*
 * Inflates or binds the address search input layout, a FrameLayout root holding an Input and a
 * SearchBar, and exposes all three views as fields; inflate always finishes by calling bind.
 */
package com.instacart.client.address.management.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.viewbinding.ViewBinding;

import com.instacart.design.inputs.Input;
import com.instacart.client.starmarket.R;
import com.instacart.design.organisms.SearchBar;

public final class IcAddressManagementSearchInputBinding implements ViewBinding {
    public final FrameLayout rootView;

    public final Input input;

    public final SearchBar searchBar;

    public IcAddressManagementSearchInputBinding(FrameLayout rootView,
            Input input, SearchBar searchBar) {
        this.rootView = rootView;
        this.input = input;
        this.searchBar = searchBar;
    }

    @Override
    public View getRoot() {
        return rootView;
    }

    /**
     * Casts the root to FrameLayout and requires R.id.input and then R.id.search_bar to be present
     * inside it.
     */
    public static IcAddressManagementSearchInputBinding bind(View rootView) {
        return new IcAddressManagementSearchInputBinding(
            (FrameLayout) rootView,
            BindingViews.<Input>require(rootView, R.id.input),
            BindingViews.<SearchBar>require(rootView, R.id.search_bar));
    }

    public static IcAddressManagementSearchInputBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Attaching is done by hand after inflation, so parent must be non-null when
        // attachToParent is true; in both cases the binding is built from the new root.
        View root = inflater.inflate(R.layout.ic__address_management_search_input, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
