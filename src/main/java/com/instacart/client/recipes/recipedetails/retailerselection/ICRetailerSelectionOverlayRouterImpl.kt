/*
 * Builds the overlay router for the recipe retailer picker: it inflates the retailer selection
 * layout inside a caller-supplied container and wraps the inflated view in an
 * ICRetailerSelectionOverlayScreen, which then receives render models.
 */
package com.instacart.client.recipes.recipedetails.retailerselection

import android.view.ViewGroup
import com.instacart.client.core.modal.ICOverlayScreen
import com.instacart.client.core.modal.ICScreenOverlayRouter
import com.instacart.client.recipes.recipedetails.ICRetailerSelectionOverlayRenderModel
import com.instacart.client.recipes.recipedetails.ICRetailerSelectionOverlayRouter
import com.instacart.client.starmarket.R

class ICRetailerSelectionOverlayRouterImpl : ICRetailerSelectionOverlayRouter {
    /**
     * Each call returns a new router bound to the given container, so the caller decides where the
     * overlay is attached.
     */
    override fun createRetailerSelectionOverlayRouter(
        overlayContainer: ViewGroup
    ): ICScreenOverlayRouter<ICOverlayScreen<ICRetailerSelectionOverlayRenderModel>, ICRetailerSelectionOverlayRenderModel> =
        ICScreenOverlayRouter(
            container = overlayContainer,
            screenViewLayout = R.layout.ic__retailer_selection_layout,
        ) { parent ->
            ICRetailerSelectionOverlayScreen(parent)
        }
}
