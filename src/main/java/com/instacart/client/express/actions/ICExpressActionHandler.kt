/*
 * Contract for dispatching an action raised by a computed module.
 */
package com.instacart.client.express.actions

import com.instacart.client.api.action.ICAction
import com.instacart.client.containers.ICComputedModule

interface ICExpressActionHandler {
    fun handle(module: ICComputedModule<*>, action: ICAction)
}
