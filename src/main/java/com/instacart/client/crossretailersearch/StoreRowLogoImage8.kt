/*
 * Logo factory for a store row: whatever image model it receives, it returns a Coil graph image
 * built from the captured retailer's logo image.
 */
package com.instacart.client.crossretailersearch

import com.instacart.client.core.views.util.CoilNonItemImage
import com.instacart.client.graphql.core.fragment.ImageModel
import com.instacart.client.graphql.retailers.ICRetailerServices
import com.instacart.design.atoms.Image

private class StoreRowLogoImage8(
  private val retailer: ICRetailerServices
) : (ImageModel) -> Image {
  override fun invoke(it: ImageModel): Image {
    return CoilNonItemImage.GraphImage(retailer.logoImage)
  }
}
