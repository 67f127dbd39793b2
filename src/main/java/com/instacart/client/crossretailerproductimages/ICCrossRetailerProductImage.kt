/*
 * Mirrors ICCrossRetailerProductImageData but holds a design-system Image instead of an
 * ImageModel.
 */
package com.instacart.client.crossretailerproductimages

import com.instacart.design.atoms.Image

data class ICCrossRetailerProductImage(
    val elementLoadId: String,
    val index: Int,
    val name: String,
    val productId: String,
    val image: Image,
    val size: String?
)
