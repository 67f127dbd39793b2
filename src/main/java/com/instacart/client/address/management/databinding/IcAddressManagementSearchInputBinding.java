package com.instacart.client.address.management.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.viewbinding.ViewBinding;

import com.instacart.design.inputs.Input;
import com.instacart.design.organisms.SearchBar;

/**
 * Binding for the search input row, keeping the root FrameLayout, the input and the search bar.
 */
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
}
