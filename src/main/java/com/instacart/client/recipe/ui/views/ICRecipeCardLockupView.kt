/*
 * Builds a recipe card lockup by inflating a layout, checking that its brand logo, image, cook
 * time and three text rows exist, and attaching the inflated root as the single child of this
 * resizable frame. The root must be a ShimmerFrameLayout. Sizing by resize mode comes from the
 * base class.
 */
package com.instacart.client.recipe.ui.views

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.viewbinding.ViewBindings
import com.google.android.material.imageview.ShapeableImageView
import com.instacart.client.starmarket.R
import com.instacart.design.organisms.loading.LoadingText
import com.instacart.design.organisms.loading.ShimmerFrameLayout

class ICRecipeCardLockupView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ICRecipeResizableFrameLayout(context, attrs, defStyleAttr) {
    init {
        // With attachToRoot false, inflate returns the layout's own root instead of this view, so
        // the lookups below search that root and addView attaches it exactly once.
        val root = LayoutInflater.from(context).inflate(R.layout.ic__image_recipe_card_lockup, this, false)
        // Fails early when the layout is missing one of its required child views.
        val brandLogo = ViewBindings.findChildViewById<ShapeableImageView>(root, R.id.brand_logo)
            ?: throw missingViewException(root, R.id.brand_logo)
        val cookTime = ViewBindings.findChildViewById<LoadingText>(root, R.id.cook_time)
            ?: throw missingViewException(root, R.id.cook_time)
        val image = ViewBindings.findChildViewById<ShapeableImageView>(root, R.id.image)
            ?: throw missingViewException(root, R.id.image)
        val rowFirstLine = ViewBindings.findChildViewById<LoadingText>(root, R.id.row_first_line)
            ?: throw missingViewException(root, R.id.row_first_line)
        val rowSecondLine = ViewBindings.findChildViewById<LoadingText>(root, R.id.row_second_line)
            ?: throw missingViewException(root, R.id.row_second_line)
        val rowThirdLine = ViewBindings.findChildViewById<LoadingText>(root, R.id.row_third_line)
            ?: throw missingViewException(root, R.id.row_third_line)
        // The cast throws ClassCastException if the layout's root is any other view type.
        addView(root as ShimmerFrameLayout)
    }
}

/**
 * Builds the exception for a missing child and names the ID by its resource name; getResourceName
 * itself throws if the ID is not a resource.
 */
private fun missingViewException(root: View, id: Int): NullPointerException =
    NullPointerException("Missing required view with ID: ".plus(root.resources.getResourceName(id)))
