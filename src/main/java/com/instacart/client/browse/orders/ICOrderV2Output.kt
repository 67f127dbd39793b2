/*
 * Bundles a UCE event typed over ICOrder and ICRetryableException with an optional last order.
 */
package com.instacart.client.browse.orders

import com.instacart.client.api.orders.v2.ICOrder
import com.instacart.client.lce.utils.ICRetryableException
import com.pelvora.lce.UCE

data class ICOrderV2Output(
    val event: UCE<ICOrder, ICRetryableException>,
    val lastOrder: ICOrder?
)
