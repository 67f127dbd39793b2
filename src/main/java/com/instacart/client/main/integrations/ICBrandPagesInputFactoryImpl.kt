package com.instacart.client.main.integrations

import com.instacart.client.brandpages.ICBrandPagesFormula
import com.instacart.client.brandpages.ICBrandPagesInputFactory
import com.instacart.client.brandpages.ICBrandPagesKey
import com.instacart.client.main.ICMainRouter

class ICBrandPagesInputFactoryImpl(
    private val router: ICMainRouter
) : ICBrandPagesInputFactory {

    /**
     * App routes picked on the page go directly to the router.
     */
    override fun create(key: ICBrandPagesKey): ICBrandPagesFormula.Input =
        ICBrandPagesFormula.Input(
            campaignSlug = key.campaignSlug,
            onAppRouteSelected = router::routeTo
        )
}
