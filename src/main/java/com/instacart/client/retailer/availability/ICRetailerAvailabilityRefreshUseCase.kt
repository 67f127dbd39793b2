/*
 * Groups the refresh timer and cart manager that decide when availability is fetched again.
 */
package com.instacart.client.retailer.availability

import com.instacart.client.cart.ICCartManager
import com.instacart.client.core.ICRefreshTimerUseCase

class ICRetailerAvailabilityRefreshUseCase(
    val cacheTimer: ICRefreshTimerUseCase,
    val cartManager: ICCartManager
)
