package com.instacart.client.recipes.recipedetails.impl.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.instacart.design.organisms.ICTopNavigationLayout;

/**
 * The options RecyclerView passed to the constructor is not stored; only the root is kept.
 */
public final class IcIngredientSubstitutionScreenBinding implements ViewBinding {
    @NonNull
    public final ICTopNavigationLayout rootView;

    public IcIngredientSubstitutionScreenBinding(
            @NonNull ICTopNavigationLayout rootView,
            @NonNull RecyclerView options) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

}
