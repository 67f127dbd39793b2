/*
 * Holds the network image factory for autosuggest rows and a retailer logo factory whose images
 * are 40 dp.
 */
package com.instacart.client.autosuggest

import com.instacart.client.compose.images.ICNetworkImageFactory
import com.instacart.client.retailer.ICRetailerLogoImage
import com.instacart.design.atoms.Dimension

class ICAutosuggestImageFactory(
  val imageFactory: ICNetworkImageFactory,
) {
  val logoFactory = ICRetailerLogoImage.Factory(
    imageSize = Dimension.Dp(40)
  )
}
