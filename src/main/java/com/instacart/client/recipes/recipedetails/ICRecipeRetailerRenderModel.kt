/*
 * Display data for one recipe retailer row; ETA and availability text may be null, and onClick
 * handles taps.
 */
package com.instacart.client.recipes.recipedetails

import com.instacart.client.recipes.model.ICDeliverEta

data class ICRecipeRetailerRenderModel(
    val retailerName: String,
    val retailerIconUrl: String,
    val deliveryEta: ICDeliverEta?,
    val availabilityText: String?,
    val showChangeText: Boolean,
    val onClick: () -> Unit
)
