/*
 * Maps an image model to a design-system image built from the retailer's logo image.
 */
package com.instacart.client.brandpages

import com.instacart.client.core.views.util.CoilNonItemImage
import com.instacart.client.graphql.core.fragment.ImageModel
import com.instacart.client.graphql.retailers.ICRetailerServices
import com.instacart.design.atoms.Image

internal class RetailerLogoImageProvider(
    private val retailerServices: ICRetailerServices
) : (ImageModel) -> Image {

  override fun invoke(it: ImageModel): Image {
    // The argument is not read, so every call yields the same logo image.
    return CoilNonItemImage.GraphImage(retailerServices.logoImage)
  }
}
