/*
 * Pairs an optional date and time from tiered service options, both null by default.
 */
package com.instacart.client.checkout.v3.steps

import com.instacart.client.checkout.serviceoptions.ICTieredServiceOptions

data class ICDeliveryOptionDateTime(
    val date: ICTieredServiceOptions.Date? = null,
    val time: ICTieredServiceOptions.Time? = null
)
