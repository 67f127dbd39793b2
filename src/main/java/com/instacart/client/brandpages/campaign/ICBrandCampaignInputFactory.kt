package com.instacart.client.brandpages.campaign

/**
 * Builds the brand campaign formula's input from the screen's key.
 */
interface ICBrandCampaignInputFactory {
    fun create(key: ICBrandCampaignKey): ICBrandCampaignFormula.Input
}
