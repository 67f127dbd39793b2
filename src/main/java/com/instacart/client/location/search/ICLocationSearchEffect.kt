/*
 * Lists the one-off outcomes that location search can emit: a location permission result, a choice
 * of the current location, a saved address or a prediction, and an exit that carries a pickup
 * response context. Being sealed, the class lets a when over it be exhaustive.
 */
package com.instacart.client.location.search

import com.instacart.client.api.address.ICV3Address
import com.instacart.client.api.retailer.ICLocationParams
import com.instacart.client.permissions.ICPermissionStatus
import com.instacart.pickup.location.chooser.ui.ICPickupLocationSearchResponseContext

sealed class ICLocationSearchEffect {
    data class LocationPermissionResult(val status: ICPermissionStatus) : ICLocationSearchEffect()

    object CurrentAddressSelected : ICLocationSearchEffect()
    /**
     * A saved address choice carries both the address and its location params.
     */
    data class UserAddressSelected(val address: ICV3Address, val params: ICLocationParams) : ICLocationSearchEffect()
    data class PredictionResultSelected(val params: ICLocationParams) : ICLocationSearchEffect()

    data class ExitWithSuccessfulResponse(val responseContext: ICPickupLocationSearchResponseContext) : ICLocationSearchEffect()
}
