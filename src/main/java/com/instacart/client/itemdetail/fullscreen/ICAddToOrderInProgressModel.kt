/*
 * Holds the callback the add-to-order row runs when its button is tapped.
 */
package com.instacart.client.itemdetail.fullscreen

class ICAddToOrderInProgressModel(
    val onAddToOrderSelected: () -> Unit
)
