/*
 * Scheduled pick of a date and time, each optional and null by default.
 */
package com.instacart.client.checkout.v3.steps

import com.instacart.client.checkout.serviceoptions.ICTieredServiceOptions

data class ICScheduledSelection(
    val date: ICTieredServiceOptions.Date? = null,
    val time: ICTieredServiceOptions.Time? = null
)
