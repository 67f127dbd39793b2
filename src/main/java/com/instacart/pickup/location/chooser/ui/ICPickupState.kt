/*
 * Holds the pickup-locations request as an LCE value, an optional commanded card position and a
 * map position starting at 0.
 */
package com.instacart.pickup.location.chooser.ui

import com.instacart.client.api.retailer.ICRetailerPickupLocationResponse
import com.instacart.client.pickupmap.ICFocusedPickupLocationState
import com.pelvora.lce.UCT

data class ICPickupState(
    val pickupLocationsRequest: UCT<ICRetailerPickupLocationResponse>,
    val commandedPosition: ICFocusedPickupLocationState? = null,
    val mapPosition: Int = 0,
)
