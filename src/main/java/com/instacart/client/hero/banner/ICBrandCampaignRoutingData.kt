/*
 * Pairs a campaign slug with an optional interaction id for routing.
 */
package com.instacart.client.hero.banner

data class ICBrandCampaignRoutingData(
    val campaignSlug: String,
    val interactionId: String?,
)
