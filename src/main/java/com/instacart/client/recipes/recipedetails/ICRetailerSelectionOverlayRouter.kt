/*
 * Produces, for a host ViewGroup, the screen overlay router for retailer selection overlays typed
 * by ICRetailerSelectionOverlayRenderModel.
 */
package com.instacart.client.recipes.recipedetails

import android.view.ViewGroup
import com.instacart.client.core.modal.ICOverlayScreen
import com.instacart.client.core.modal.ICScreenOverlayRouter

interface ICRetailerSelectionOverlayRouter {
    fun createRetailerSelectionOverlayRouter(viewGroup: ViewGroup): ICScreenOverlayRouter<ICOverlayScreen<ICRetailerSelectionOverlayRenderModel>, ICRetailerSelectionOverlayRenderModel>
}
