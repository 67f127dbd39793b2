/*
 * Declares a request to switch retailer that returns nothing to its caller.
 */
package com.instacart.client.loggedin

import com.instacart.client.api.retailer.ICServiceType

interface ICChangeRetailerUseCase {
  fun fireAndForget(retailerId: String, serviceType: ICServiceType? = null, showSplash: Boolean = true)
}
