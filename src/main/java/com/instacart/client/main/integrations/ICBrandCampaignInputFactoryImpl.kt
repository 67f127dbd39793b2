/*
 * Builds the brand campaign screen's input from its key's campaign slug and interaction id, and
 * passes item selection straight to the main router's onItemSelected as a method reference.
 */
package com.instacart.client.main.integrations

import com.instacart.client.brandpages.campaign.ICBrandCampaignFormula
import com.instacart.client.brandpages.campaign.ICBrandCampaignInputFactory
import com.instacart.client.brandpages.campaign.ICBrandCampaignKey
import com.instacart.client.main.ICMainRouter

class ICBrandCampaignInputFactoryImpl(
    private val router: ICMainRouter
) : ICBrandCampaignInputFactory {

    override fun create(key: ICBrandCampaignKey): ICBrandCampaignFormula.Input =
        ICBrandCampaignFormula.Input(
            campaignSlug = key.campaignSlug,
            interactionId = key.interactionId,
            onShowItem = router::onItemSelected
        )
}
