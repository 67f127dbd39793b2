/*
 * Immutable snapshot of a configurable item screen: the loaded module, chosen option items grouped
 * by string key, expanded sections, cart quantity, invalid options, and one-shot scroll, dialog
 * and accessibility focus targets. Defaults describe an empty screen with last quantity one.
 */
package com.instacart.client.orderahead.configurableitem

import com.instacart.client.api.orderahead.ICOrderAheadConfigurableItemData
import com.instacart.client.containers.ICComputedModule
import com.instacart.client.orderahead.delegate.ICConfigurableItemOption
import java.math.BigDecimal

data class ICConfigurableItemState(
    val module: ICComputedModule<ICOrderAheadConfigurableItemData>? = null,
    val selectedOptionItems: Map<String, List<ICConfigurableItemOption>> = mutableMapOf(),
    val expandedSections: Set<String> = emptySet(),
    val quantityInCart: BigDecimal = BigDecimal.ZERO,
    val lastQuantityState: BigDecimal = BigDecimal.ONE,
    val invalidOptions: Set<String> = emptySet(),
    val optionIdToScrollTo: String? = null,
    val showConfirmationDialog: Boolean = false,
    val refocusA11yOnRowId: String? = null
)
