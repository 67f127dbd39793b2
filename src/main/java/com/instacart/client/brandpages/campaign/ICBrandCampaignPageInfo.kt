/*
 * Campaign page data whose title, disclaimer, banner, item ids and tracking properties build the
 * campaign screen.
 */
package com.instacart.client.brandpages.campaign

import com.instacart.client.brandpages.BrandPageQuery

data class ICBrandCampaignPageInfo(
    val title: String,
    val legalDisclaimer: String,
    val heroBannerData: BrandPageQuery.Banner?,
    val itemIds: List<String>,
    val trackingProperties: Map<String, Any>
)
