/*
 * Groups the loaded product image entries for a single retailerId.
 */
package com.instacart.client.crossretailerproductimages

data class ICCrossRetailerImagesLoadEvent(
    val retailerId: String,
    val images: List<ICCrossRetailerProductImageData>
)
