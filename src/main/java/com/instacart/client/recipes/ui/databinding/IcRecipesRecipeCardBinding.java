/*
 * Holds the views of a recipe card layout, with classId recording which constructor filled it; the
 * Object fields must be cast to that constructor's parameter types. inflate creates the
 * ic__recipes_recipe_card layout and hands its root to bind, which fetches five children by ID and
 * builds a classId 2 instance. getRoot and getTypedRoot both return the stored root and differ
 * only in the cast applied.
 */
package com.instacart.client.recipes.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import com.instacart.client.home.databinding.ICBindingViews;
import com.instacart.client.starmarket.R;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.imageview.ShapeableImageView;
import com.instacart.client.core.views.text.ICNonActionTextView;
import com.instacart.client.core.views.text.ICTextInputEditText;
import com.instacart.client.core.views.text.ICTextInputLayout;
import com.instacart.client.core.views.text.ICTextView;
import com.instacart.design.organisms.FooterButton;
import com.instacart.design.organisms.ICTopNavigationLayout;

public final class IcRecipesRecipeCardBinding implements ViewBinding {
    public final int classId;
    public final Object brandLogo;
    public final Object cookTime;
    public final Object favorited;
    public final Object image;
    public final Object recipeName;
    public final Object rootView;

    /**
     * Every branch casts to ConstraintLayout, so a classId 0 instance holding another View type
     * would throw ClassCastException here; getRoot does not call it for tag 0.
     */
    public ConstraintLayout getTypedRoot() {
        switch (this.classId) {
            default: {
                return (ConstraintLayout)this.rootView;
            }
            case 2: {
                return (ConstraintLayout)this.rootView;
            }
            case 1: 
        }
        return (ConstraintLayout)this.rootView;
    }

    /**
     * Tag 2, the one bind builds; the field names do not match the views passed in, e.g. image
     * receives an ICTextInputEditText.
     */
    public IcRecipesRecipeCardBinding(ConstraintLayout rootView, ConstraintLayout brandLogo, ICTextInputEditText image, ICNonActionTextView cookTime, ICTextInputLayout recipeName, ICNonActionTextView favorited) {
        this.classId = 2;
        this.rootView = rootView;
        this.brandLogo = brandLogo;
        this.image = image;
        this.cookTime = cookTime;
        this.recipeName = recipeName;
        this.favorited = favorited;
    }

    @Override
    public View getRoot() {
        // Tags 1, 2 and 3 go through getTypedRoot; tag 0, whose constructor accepts any View,
        // returns rootView uncast.
        switch (this.classId) {
            default: {
                return this.getTypedRoot();
            }
            case 2: {
                return this.getTypedRoot();
            }
            case 1: {
                return this.getTypedRoot();
            }
            case 0: 
        }
        return (View)this.rootView;
    }

    /**
     * Tag 3: brandLogo and image hold Guidelines and cookTime an ImageView.
     */
    public IcRecipesRecipeCardBinding(ConstraintLayout rootView, Guideline brandLogo, Guideline image, ImageView cookTime, ICTextView recipeName, ICTextView favorited) {
        this.classId = 3;
        this.rootView = rootView;
        this.brandLogo = brandLogo;
        this.image = image;
        this.cookTime = cookTime;
        this.recipeName = recipeName;
        this.favorited = favorited;
    }

    /**
     * Tag 0, the only constructor taking a plain View root.
     */
    public IcRecipesRecipeCardBinding(View rootView, ShapeableImageView brandLogo, AppCompatTextView cookTime, ComposeView favorited, ShapeableImageView image, AppCompatTextView recipeName) {
        this.classId = 0;
        this.rootView = rootView;
        this.brandLogo = brandLogo;
        this.cookTime = cookTime;
        this.favorited = favorited;
        this.image = image;
        this.recipeName = recipeName;
    }

    /**
     * Tag 1: the fields hold a footer button, list, top navigation layout and scroll view.
     */
    public IcRecipesRecipeCardBinding(ConstraintLayout rootView, FooterButton brandLogo, RecyclerView image, ICTopNavigationLayout cookTime, ICNonActionTextView recipeName, NestedScrollView favorited) {
        this.classId = 1;
        this.rootView = rootView;
        this.brandLogo = brandLogo;
        this.image = image;
        this.cookTime = cookTime;
        this.recipeName = recipeName;
        this.favorited = favorited;
    }

    @NonNull
    public static IcRecipesRecipeCardBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent and no attach, the inflated root gets no layout params from a parent.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static IcRecipesRecipeCardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Always inflates unattached and attaches by hand below, so bind sees the same root either
        // way; passing parent still lets the inflater build layout params for it.
        View root = inflater.inflate(R.layout.ic__recipes_recipe_card, parent, false);
        // parent must be non-null when attachToParent is true, or addView throws
        // NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static IcRecipesRecipeCardBinding bind(@NonNull View rootView) {
        return new IcRecipesRecipeCardBinding(
                (ConstraintLayout) rootView,
                ICBindingViews.<ConstraintLayout>require(rootView, R.id.constraint_layout2),
                ICBindingViews.<ICTextInputEditText>require(rootView, R.id.i_c_text_input_edit_text),
                ICBindingViews.<ICNonActionTextView>require(rootView, R.id.i_c_non_action_text_view),
                ICBindingViews.<ICTextInputLayout>require(rootView, R.id.i_c_text_input_layout),
                ICBindingViews.<ICNonActionTextView>require(rootView, R.id.i_c_non_action_text_view2));
    }
}
