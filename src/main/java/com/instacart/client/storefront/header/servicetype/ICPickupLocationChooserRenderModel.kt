/*
 * Holds the chooser row's label and tap handler, with a fixed default id.
 */
package com.instacart.client.storefront.header.servicetype

import com.instacart.client.models.ICIdentifiable

data class ICPickupLocationChooserRenderModel(
    override val id: String = "pickup_location_chooser",
    val text: CharSequence,
    val onSelected: () -> Unit
) : ICIdentifiable
