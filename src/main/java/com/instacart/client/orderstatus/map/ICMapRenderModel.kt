/*
 * Holds the optional customer marker, shopper marker and shopper image for map rendering.
 */
package com.instacart.client.orderstatus.map

import com.instacart.client.graphql.core.fragment.ImageModel

data class ICMapRenderModel(
    val customerMarker: ICMarkerState?,
    val shopperMarker: ICMarkerState?,
    val shopperImage: ImageModel?
)
