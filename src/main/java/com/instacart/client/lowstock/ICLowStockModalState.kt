package com.instacart.client.lowstock

import com.instacart.client.api.core.ICOption
import com.instacart.client.api.items.ICV3Item
import com.instacart.client.containers.ICComputedContainer
import com.instacart.client.containers.ICContainerEvent

/**
 * The low stock modal's state: the container it shows (null until its content loads), the item
 * that runs low, the replacement traits picked and the special instructions typed.
 */
data class ICLowStockModalState(
    val containerPath: String,
    val container: ICComputedContainer<*>? = null,
    val containerEvent: ICContainerEvent<*>? = null,
    val originalItem: ICV3Item? = null,
    val selectedTraits: Set<ICOption> = emptySet(),
    val specialInstructions: String = "",
    val isOtherOptionsShown: Boolean = false
)
