/*
 * Hides the container while the loading flag is set, then passes that same flag, unchanged, on to
 * the supplied callback.
 */
package com.instacart.client.recipes.recipedetails.views

import android.view.ViewGroup
import androidx.core.view.isVisible

private class ContainerVisibilityRenderer(
    private val container: ViewGroup,
    private val showContent: (Boolean) -> Unit,
) : (Boolean) -> Unit {
    override fun invoke(showLoadingState: Boolean) {
        container.isVisible = !showLoadingState
        showContent(showLoadingState)
    }
}
