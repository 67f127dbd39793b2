package com.instacart.client.ordersuccess

import com.instacart.client.containers.ICComputedModule

/**
 * Tracks the module's "view_modal" event, sent when a module opens its modal.
 */
fun ICOrderSuccessAnalyticsService.viewModal(module: ICComputedModule<*>) {
    containerAnalyticsTracker.trackCustomEvent(module, "view_modal")
}
