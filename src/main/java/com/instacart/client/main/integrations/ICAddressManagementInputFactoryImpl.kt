/*
 * Builds the address management screen's input from its fragment key. The analytics source, the
 * tracking params and the partial postal code warning pass through unchanged, and the navigation
 * callbacks are bound to the main router.
 */
package com.instacart.client.main.integrations

import com.instacart.client.address.ICAddressManagementInputFactory
import com.instacart.client.address.management.ICAddressManagementFormula
import com.instacart.client.address.management.ICAddressManagementKey
import com.instacart.client.country.select.ui.ICSelectCountryContract
import com.instacart.client.main.ICMainRouter
import com.instacart.client.storechooser.pickup.ICStoreChooserPickupContract

class ICAddressManagementInputFactoryImpl(
    private val router: ICMainRouter,
) : ICAddressManagementInputFactory {
    override fun create(key: ICAddressManagementKey): ICAddressManagementFormula.Input {
        return ICAddressManagementFormula.Input(
            analytics = ICAddressManagementFormula.Analytics(
                source = key.source,
                trackingParams = key.trackingParams
            ),
            partialPostalCodeWarning = key.partialPostalCodeWarning,
            navigateToCountrySelector = {
                router.routeTo(ICSelectCountryContract())
            },
            close = {
                if (key.showStoreChooserAfter) {
                    // When the key asks for the store chooser afterwards, one router call closes
                    // this screen and opens the pickup store chooser. Otherwise the screen is only
                    // closed.
                    router.closeAndNavigateTo(key, ICStoreChooserPickupContract())
                } else {
                    router.close(key)
                }
            },
        )
    }
}
