/*
 * A serializable tracking payload for creating a payment. Its defaults are empty tracking params
 * and no event names, so it can be built without arguments.
 */
package com.instacart.client.account.payments

import com.instacart.client.api.analytics.ICTrackable
import com.instacart.client.api.analytics.ICTrackingParams
import java.io.Serializable

data class ICCreatePaymentTracking(
    override val trackingParams: ICTrackingParams = ICTrackingParams.EMPTY,
    override val trackingEventNames: Map<String, String> = mapOf()
) : ICTrackable, Serializable
