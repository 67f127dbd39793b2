/*
 * Builds the returns screen's input from a returns key by wiring each callback to navigation on
 * the main component's router, to its store context, or to the contact support router. The key
 * supplies the container path, delivery id and variant, and the lambdas capture the key so that
 * later navigation can close this screen or replace it.
 */
package com.instacart.client.main.integrations

import com.instacart.client.core.func.into
import com.instacart.client.core.openMaps
import com.instacart.client.main.ICAppRoute
import com.instacart.client.main.di.ICMainComponent
import com.instacart.client.returns.ICReturnsFormula
import com.instacart.client.returns.ICReturnsInputFactory
import com.instacart.client.returns.core.ICReturnsKey
import com.instacart.client.routes.ICContactSupportRouter

class ICReturnsInputFactoryImpl(
    val component: ICMainComponent
) : ICReturnsInputFactory {

    override fun create(key: ICReturnsKey): ICReturnsFormula.Input {
        // The router is fetched once per create call and is captured by the navigation lambdas
        // below.
        val router = component.mainRouter()
        return ICReturnsFormula.Input(
            containerPath = key.containerPath,
            close = key.into(router::close),
            openUrl = { router.openUrl(it) },
            openReceipt = { router.routeTo(ICAppRoute.Receipt(it)) },
            openMaps = { address, mapUrl, errorMessage -> component.storeContext().send { openMaps(address, mapUrl, errorMessage) } },
            contactSupport = ICContactSupportRouter::contactSupport,
            navigateToReturn = { router.closeAndNavigateTo(key, ICAppRoute.StartReturn(key.deliveryId)) },
            v4Inputs = ICReturnsFormula.V4Inputs(key.deliveryId, key.variant),
        )
    }
}
