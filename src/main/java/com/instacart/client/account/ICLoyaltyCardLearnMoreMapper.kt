/*
 * Forwards a navigate-to-retailer-info action to the loyalty card modal reducers' onLearnMore and
 * returns its result unchanged.
 */
package com.instacart.client.account

import com.instacart.client.api.action.ICNavigateToRetailerInfo
import com.instacart.client.price.parity.ICLoyaltyCardModalReducers

import io.reactivex.rxjava3.functions.Function

class ICLoyaltyCardLearnMoreMapper(
    private val reducers: ICLoyaltyCardModalReducers
) : Function<ICNavigateToRetailerInfo, Any> {
    override fun apply(action: ICNavigateToRetailerInfo): Any {
        return reducers.onLearnMore(action)
    }
}
