/*
 * Adapts a return details module input for the details formula. It pairs the module with an input
 * that carries the edited item states from the captured selection state and the module's own click
 * action.
 */
package com.instacart.client.returns.v3

import com.instacart.client.api.returns.ICReturnDetailsData
import com.instacart.client.containers.ICModuleInput
import com.instacart.client.modules.sections.ICModuleFormula
import com.instacart.client.returns.ICReturnItemsState

internal class ItemsDetailsModuleInputMapper(
    private val itemSelectionState: ICReturnItemsState,
) : (ICModuleInput<ICReturnDetailsData>) -> ICModuleFormula.CustomModuleInput<ICReturnDetailsData, ICReturnDetailsModuleFormula.Input> {
    override fun invoke(it: ICModuleInput<ICReturnDetailsData>): ICModuleFormula.CustomModuleInput<ICReturnDetailsData, ICReturnDetailsModuleFormula.Input> {
        return ICModuleFormula.CustomModuleInput(
            it.module,
            ICReturnDetailsModuleFormula.Input(
                itemSelectionState.editedItemStates,
                it.onClickAction
            ),
        )
    }
}
