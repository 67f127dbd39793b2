/*
 * Maps a product page key to formula input whose retailer callback closes that page, then has the
 * main effect relay switch retailer with a follow-up navigation.
 */
package com.instacart.client.main.integrations

import com.instacart.client.main.ICAppRoute
import com.instacart.client.main.ICMainEffectRelay
import com.instacart.client.main.di.ICMainComponent
import com.instacart.client.main.navigation.ICNavigationAction
import com.instacart.client.product.ICProductPageFormula
import com.instacart.client.product.ICProductPageInputFactory
import com.instacart.client.product.ICProductPageKey
import com.instacart.client.product.ICProductPageRetailerClickIntent

class ICProductPageInputFactoryImpl(val component: ICMainComponent) : ICProductPageInputFactory {
    /**
     * Order matters on a retailer click: the page for this key is closed first. Only then is the
     * retailer changed, with navigation to the item container path carried in the click intent.
     */
    override fun create(key: ICProductPageKey) = ICProductPageFormula.Input(
        containerPath = key.containerPath,
        onRetailerSelected = { intent: ICProductPageRetailerClickIntent ->
            component.mainRouter().close(key)

            component.effectRelay().changeRetailer(
                retailerId = intent.retailer.id,
                performAction = ICNavigationAction(ICAppRoute.ItemContainer(intent.containerPath))
            )
        }
    )
}
