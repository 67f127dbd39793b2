/*
 * Product image record built around the GraphQL ImageModel fragment; size is nullable, other
 * fields required.
 */
package com.instacart.client.crossretailerproductimages

import com.instacart.client.graphql.core.fragment.ImageModel

data class ICCrossRetailerProductImageData(
    val elementLoadId: String,
    val index: Int,
    val name: String,
    val productId: String,
    val imageModel: ImageModel,
    val size: String?
)
