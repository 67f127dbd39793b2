package com.instacart.client.recipes.recipedetails.impl.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.instacart.design.organisms.ICTopNavigationLayout;

/**
 * The items RecyclerView is not stored; only the navigation layout root is kept.
 */
public final class IcRetailerSelectionLayoutBinding implements ViewBinding {
    @NonNull
    public final ICTopNavigationLayout rootView;

    public IcRetailerSelectionLayoutBinding(
            @NonNull ICTopNavigationLayout rootView,
            @NonNull RecyclerView items) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

}
