/*
 * Reports a product card's first pixel by sending the captured product image to the input's
 * onFirstPixel callback as a Product trackable.
 */
package com.instacart.client.crossretailersearch

import com.instacart.client.crossretailersearch.analytics.ICCrossRetailerSearchTrackable
import com.instacart.client.analytics.engagement.ICTrackableInformation
import com.instacart.client.crossretailerproductimages.ICCrossRetailerProductImage

private class AddRetailerCardFirstPixelAction(
  private val input: ICCrossRetailerSearchRenderModelGenerator.Input,
  private val image: ICCrossRetailerProductImage
) : (ICTrackableInformation) -> Unit {
  override fun invoke(it: ICTrackableInformation) {
    // The index, product id and element load id all come from the image captured at construction,
    // not from the tracking information passed in.
    input.onFirstPixel(ICCrossRetailerSearchTrackable.Product(image.index, image.productId, image.elementLoadId))
  }
}
