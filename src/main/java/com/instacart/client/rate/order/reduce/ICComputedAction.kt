/*
 * Pairs an action with the computed module it belongs to.
 */
package com.instacart.client.rate.order.reduce

import com.instacart.client.api.action.ICAction
import com.instacart.client.containers.ICComputedModule

data class ICComputedAction(
    val action: ICAction,
    val module: ICComputedModule<*>,
) {
    /**
     * Copied from the inner module at construction, so it is left out of equals, hashCode and
     * copy.
     */
    val steps: List<String> = module.module.steps
}
