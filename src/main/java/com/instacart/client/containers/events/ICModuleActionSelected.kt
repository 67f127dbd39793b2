package com.instacart.client.containers.events

import com.instacart.client.api.action.ICAction
import com.instacart.client.containers.ICComputedModule

/**
 * An action that a row of [module] raised.
 */
data class ICModuleActionSelected(
    val module: ICComputedModule<*>,
    val action: ICAction
)
