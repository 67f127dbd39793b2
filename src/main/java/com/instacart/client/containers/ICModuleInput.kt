package com.instacart.client.containers

import com.instacart.client.api.action.ICAction
import com.instacart.client.api.modules.ICModule

/**
 * What a module's formula gets from the container grid: the module and the callback that routes
 * the actions its rows raise.
 */
data class ICModuleInput<T : ICModule.Data>(
    val module: ICComputedModule<T>,
    val onClickAction: (ICAction) -> Unit
)
