/*
 * Changes the user's active retailer, and optionally its service type, by handing one update
 * intent to the bundle manager and returning nothing.
 */
package com.instacart.client.loggedin

import com.instacart.client.api.retailer.ICServiceType
import com.instacart.client.core.user.ICUpdateUserBundleIntent
import com.instacart.client.core.user.ICUpdateUserBundleParameter
import com.instacart.client.core.user.ICUserBundleManagerImpl

class ICChangeRetailerUseCaseImpl(private val userBundleManager: ICUserBundleManagerImpl) : ICChangeRetailerUseCase {
    override fun fireAndForget(retailerId: String, serviceType: ICServiceType?, forceFullSync: Boolean) {
        // A null serviceType is left out of the list, so only the retailer id changes;
        // forceFullSync goes straight to the manager.
        userBundleManager.updateBundle(
            ICUpdateUserBundleIntent(
                listOfNotNull(
                    ICUpdateUserBundleParameter.RetailerId(retailerId),
                    serviceType?.let { ICUpdateUserBundleParameter.ActiveServiceType(it) }
                ),
                null
            ),
            forceFullSync
        )
    }
}
