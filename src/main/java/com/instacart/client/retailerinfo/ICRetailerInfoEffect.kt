/*
 * Side effects emitted by the retailer info logic: tracking a view-more or availability
 * interaction on a service option list module together with the current state, running an action,
 * or signalling that the warehouse changed.
 */
package com.instacart.client.retailerinfo

import com.instacart.client.api.action.ICAction
import com.instacart.client.api.modules.retailer.ICServiceOptionListData

sealed class ICRetailerInfoEffect {
    data class TrackViewMore(
        val state: ICRetailerInfoState,
        val module: ICServiceOptionListData
    ) : ICRetailerInfoEffect()

    data class TrackAvailability(
        val state: ICRetailerInfoState,
        val module: ICServiceOptionListData
    ) : ICRetailerInfoEffect()


    data class OnAction(
        val action: ICAction
    ) : ICRetailerInfoEffect()

    object WarehouseChanged : ICRetailerInfoEffect()
}
