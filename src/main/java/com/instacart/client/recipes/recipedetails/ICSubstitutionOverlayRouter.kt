/*
 * Builds, for a given container view, the router that shows overlay screens rendered from a
 * substitution overlay render model.
 */
package com.instacart.client.recipes.recipedetails

import android.view.ViewGroup
import com.instacart.client.core.modal.ICOverlayScreen
import com.instacart.client.core.modal.ICScreenOverlayRouter

interface ICSubstitutionOverlayRouter {
    fun createSubstitutionOverlayRouter(container: ViewGroup): ICScreenOverlayRouter<ICOverlayScreen<ICSubstitutionOverlayRenderModel>, ICSubstitutionOverlayRenderModel>
}
