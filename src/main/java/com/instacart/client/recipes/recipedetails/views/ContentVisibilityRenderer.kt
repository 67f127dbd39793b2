/*
 * Shows or hides the wrapped view to match the flag it is invoked with.
 */
package com.instacart.client.recipes.recipedetails.views

import android.view.View
import androidx.core.view.isVisible

private class ContentVisibilityRenderer(
    private val contentView: View
) : (Boolean) -> Unit {
    override fun invoke(showContent: Boolean) {
        contentView.isVisible = showContent
    }
}
