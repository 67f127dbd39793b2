/*
 * Carries the retailer that became active after a change.
 */
package com.instacart.client.loggedin

import com.instacart.client.api.retailer.ICRetailer

data class ICRetailerChangedEvent(
    val newRetailer: ICRetailer
)
