/*
 * Holds the image for one delivery image row; data class equality drives the differ.
 */
package com.instacart.client.orderstatus.deliveryimage

import com.instacart.client.graphql.core.fragment.ImageModel

data class ICDeliveryImageRenderModel (
    val image: ImageModel
)
