/*
 * Builds the brand pages screen's input from its key's campaign slug, with a navigation callback
 * that routes whatever fragment key it receives through the main router.
 */
package com.instacart.client.main.integrations

import com.instacart.client.brandpages.ICBrandPagesFormula
import com.instacart.client.brandpages.ICBrandPagesInputFactory
import com.instacart.client.brandpages.ICBrandPagesKey
import com.instacart.client.main.ICMainRouter
import com.instacart.formula.android.FragmentKey

class ICBrandPagesInputFactoryImpl(
    private val router: ICMainRouter
) : ICBrandPagesInputFactory {

    /**
     * Brand campaigns picked on the page go directly to the router.
     */
    fun create(key: ICBrandPagesKey): ICBrandPagesFormula.Input =
        ICBrandPagesFormula.Input(
            campaignSlug = key.campaignSlug,
            navigateToBrandCampaign = { campaignKey: FragmentKey -> router.routeTo(campaignKey) }
        )
}
