/*
 * Adapts a return items module input for the items formula. It passes along the captured selection
 * state and two callbacks, one reporting a changed selection state and one opening the reason
 * selector. Unlike the details mapper, it does not forward the module's click action.
 */
package com.instacart.client.returns.v3

import com.instacart.client.api.returns.ICReturnItemsData
import com.instacart.client.containers.ICModuleInput
import com.instacart.client.modules.sections.ICModuleFormula
import com.instacart.client.returns.ICReturnItemsState
import com.instacart.client.returns.core.reason.ICReturnReasonSelectorConfig

internal class ItemsModuleInputMapper(
    private val itemSelectionState: ICReturnItemsState,
    private val onItemSelectionChanged: (ICReturnItemsState) -> Unit,
    private val onShowReturnReason: (ICReturnReasonSelectorConfig) -> Unit
) : (ICModuleInput<ICReturnItemsData>) -> ICModuleFormula.CustomModuleInput<ICReturnItemsData, ICReturnItemsModuleFormula.Input> {
    override fun invoke(it: ICModuleInput<ICReturnItemsData>): ICModuleFormula.CustomModuleInput<ICReturnItemsData, ICReturnItemsModuleFormula.Input> {
        return ICModuleFormula.CustomModuleInput(
            it.module,
            ICReturnItemsModuleFormula.Input(
                itemSelectionState,
                onItemSelectionChanged,
                onShowReturnReason
            )
        )
    }
}
