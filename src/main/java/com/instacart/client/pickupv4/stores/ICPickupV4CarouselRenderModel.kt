/*
 * Carousel state: store models, current position, and callbacks for highlight changes and back
 * press.
 */
package com.instacart.client.pickupv4.stores

data class ICPickupV4CarouselRenderModel(
    val locations: List<ICPickupV4StoreRenderModel>,
    val currentPosition: Int,
    val onHighlightedRetailerChange: (Int) -> Unit,
    val onBackPress: () -> Unit,
)
