/*
 * Exposes accessors for the pickup use cases that prompt for location, build share intents and
 * send requests.
 */
package com.instacart.client.pickup

import com.instacart.client.core.ICSendRequestUseCase
import com.instacart.client.permission.ICPromptForLocationUseCase

interface WithPickup {
    fun promptForLocationUseCase(): ICPromptForLocationUseCase

    fun pickupShareUseCase(): ICPickupShareUseCase

    fun sendRequestUseCase(): ICSendRequestUseCase
}
