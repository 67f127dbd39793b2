/*
 * Builds the input for the main tab formula, wiring its callbacks to the main router and the
 * effect relay for the given tab key.
 */
package com.instacart.client.main.integrations

import com.instacart.client.core.func.into
import com.instacart.client.main.ICAppRoute
import com.instacart.client.main.ICMainEffectRelay
import com.instacart.client.main.ICMainRouter
import com.instacart.client.mainstore.ICMainTabFormula
import com.instacart.client.mainstore.ICMainTabInputFactory
import com.instacart.client.mainstore.ICMainTabsKey

class ICMainTabInputFactoryImpl(
    val router: ICMainRouter,
    val effectRelay: ICMainEffectRelay,
) : ICMainTabInputFactory {
    /**
     * onExit closes this exact key, so closing one tab instance never affects another key on the
     * router's stack.
     */
    fun create(key: ICMainTabsKey): ICMainTabFormula.Input {
        // The drawer callback goes to the effect relay and collection navigation goes through the
        // router, while storefront params come straight from the key, so every tab created for the
        // same key gets the same storefront setup.
        return ICMainTabFormula.Input(
            openNavigationDrawer = effectRelay::openNavigationDrawer,
            onExit = key.into(router::close),
            actionRouter = router.actionRouter,
            storefrontParams = key.storefrontParams,
            navigateToCollection = { slug: String ->
                router.routeTo(ICAppRoute.Collection(slug = slug))
            },
        )
    }
}
