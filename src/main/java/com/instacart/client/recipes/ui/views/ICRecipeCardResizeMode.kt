/*
 * Offers two sizing choices for a recipe card: a ratio, or explicit width and height values.
 */
package com.instacart.client.recipes.ui.views

import android.view.ViewGroup

interface ICRecipeCardResizeMode {
    data class AspectRatio(
        val ratio: Float,
        val fixedWidth: Boolean = true
    ) : ICRecipeCardResizeMode

    /**
     * Both sizes default to layout parameters, so the card fills its parent's width and wraps its
     * content height.
     */
    data class FixedSize(
        val width: Int = ViewGroup.LayoutParams.MATCH_PARENT,
        val height: Int = ViewGroup.LayoutParams.WRAP_CONTENT
    ) : ICRecipeCardResizeMode
}
