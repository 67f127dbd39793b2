/*
 * Binds the ingredient substitution screen layout, whose root is a top navigation layout, to typed
 * fields. inflate builds the view tree and hands it to bind, which casts the root and looks up the
 * list by id.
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
 * Holds the navigation layout root and the substitutions list.
 */
public final class IcIngredientSubstitutionScreenBinding implements ViewBinding {
    @NonNull
    public final ICTopNavigationLayout rootView;

    @NonNull
    public final RecyclerView substitutions;

    /**
     * The parameter named options becomes the substitutions field; bind passes in the view found
     * under R.id.options.
     */
    public IcIngredientSubstitutionScreenBinding(
            @NonNull ICTopNavigationLayout rootView,
            @NonNull RecyclerView options) {
        this.rootView = rootView;
        this.substitutions = options;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static IcIngredientSubstitutionScreenBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static IcIngredientSubstitutionScreenBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent with attachToRoot false lets the inflater take layout params from parent
        // without adding the view; attaching is handled below.
        View root = inflater.inflate(R.layout.ic__ingredient_substitution_screen, parent, false);
        // When attachToParent is true, parent must not be null, because addView is called on it.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static IcIngredientSubstitutionScreenBinding bind(@NonNull View rootView) {
        // The cast throws ClassCastException unless the layout's top view is an
        // ICTopNavigationLayout.
        return new IcIngredientSubstitutionScreenBinding(
                (ICTopNavigationLayout) rootView,
                ICBindingViews.<RecyclerView>require(rootView, R.id.options));
    }
}
