/*
 * Builds wind-down formula input from its contract. The screen's two user choices are turned into
 * navigation through the main router and the main effect relay.
 */
package com.instacart.client.main.integrations

import com.instacart.client.logging.ICLog
import com.instacart.client.main.ICAppRoute
import com.instacart.client.main.ICMainEffectRelay
import com.instacart.client.main.ICMainRouter
import com.instacart.client.main.navigation.ICNavigationAction
import com.instacart.client.storechooser.pickup.ICStoreChooserPickupContract
import com.instacart.client.winddown.ICWindDownContract
import com.instacart.client.winddown.ICWindDownFormula
import com.instacart.client.winddown.ICWindDownInputFactory

internal class ICWindDownInputFactoryImpl(
    private val router: ICMainRouter,
    private val effectRelay: ICMainEffectRelay
) : ICWindDownInputFactory {

    override fun create(contract: ICWindDownContract): ICWindDownFormula.Input {
        // When a retailer is selected, the selection is logged and this wind-down screen is closed
        // first. The retailer change is then sent with a navigation action to the browse container
        // at the intent's container path. The store chooser intent instead closes this contract
        // and navigates to the pickup store chooser.
        return ICWindDownFormula.Input(
            containerPath = contract.containerPath,
            onRetailerSelected = { intent ->
                ICLog.d("retailer selected $intent")
                router.close(contract)
                effectRelay.changeRetailer(
                    intent.retailerId,
                    ICNavigationAction(ICAppRoute.BrowseContainer(path = intent.containerPath))
                )
            },
            onStoreChooserIntent = { router.closeAndNavigateTo(contract, ICStoreChooserPickupContract()) },
        )
    }
}
