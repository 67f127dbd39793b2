/*
 * Holds the hero banner generator and a logo image factory sized at 40 dp, both internal so other
 * code in this module can reach them.
 */
package com.instacart.client.brandpages.campaign

import com.instacart.client.hero.banner.ICHeroBannerRenderModelGenerator
import com.instacart.client.retailer.ICRetailerLogoImage
import com.instacart.design.atoms.Dimension

class ICBrandCampaignRenderModelGenerator(
  internal val heroBannerRenderModelGenerator: ICHeroBannerRenderModelGenerator,
) {
  internal val logoFactory = ICRetailerLogoImage.Factory(
    imageSize = Dimension.Dp(40)
  )

}
