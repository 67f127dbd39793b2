package com.instacart.client.brandpages.campaign

/**
 * Marker interface with no members.
 */
interface ICBrandCampaignInputFactory
