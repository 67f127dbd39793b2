/*
 * Binds the retailer selection layout, whose root is a top navigation layout, and exposes the
 * RecyclerView found under R.id.items. inflate builds the tree and hands it to bind.
 */
package com.instacart.client.recipes.recipedetails.impl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.Nullable;
import com.instacart.client.home.databinding.ICBindingViews;
import com.instacart.client.starmarket.R;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.instacart.design.organisms.ICTopNavigationLayout;

/**
 * Holds the navigation layout root and its items list.
 */
public final class IcRetailerSelectionLayoutBinding implements ViewBinding {
    @NonNull
    public final ICTopNavigationLayout rootView;

    @NonNull
    public final RecyclerView items;

    public IcRetailerSelectionLayoutBinding(
            @NonNull ICTopNavigationLayout rootView,
            @NonNull RecyclerView items) {
        this.rootView = rootView;
        this.items = items;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static IcRetailerSelectionLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static IcRetailerSelectionLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // parent provides layout params only; the inflater is told not to attach.
        View root = inflater.inflate(R.layout.ic__retailer_selection_layout, parent, false);
        // When attachToParent is true, parent must not be null, because addView is called on it.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static IcRetailerSelectionLayoutBinding bind(@NonNull View rootView) {
        // The cast requires the layout's top view to be an ICTopNavigationLayout.
        return new IcRetailerSelectionLayoutBinding(
                (ICTopNavigationLayout) rootView,
                ICBindingViews.<RecyclerView>require(rootView, R.id.items));
    }
}
