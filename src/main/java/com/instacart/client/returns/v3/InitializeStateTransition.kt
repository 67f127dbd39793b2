/*
 * Builds the first returns state from a computed container. It finds the first module whose data
 * is ICReturnItemsData and turns each of its items into an ICReturnItemStateChange keyed by item
 * id. It builds a footer from the primary button's label and action plus the isValid result over
 * those changes. It then moves to a copy of the given State carrying the container's initial step
 * and the new items state. When no module carries return items data, the items state is
 * ICReturnItemsState.EMPTY.
 */
package com.instacart.client.returns.v3

import com.instacart.client.api.returns.ICReturnItemsData
import com.instacart.client.configuration.ICLoggedInAppConfiguration
import com.instacart.client.containers.ICComputedContainer
import com.instacart.client.returns.ICReturnItemsState
import com.instacart.client.returns.core.ICReturnItem
import com.instacart.client.returns.core.ICReturnItemStateChange
import com.instacart.client.returns.core.ICReturnsFooterState
import com.instacart.client.returns.core.reason.ICReturnReasonSelectorConfig
import com.instacart.client.returns.isValid
import com.instacart.client.returns.v3.ICReturnsFormulaV3.State
import com.instacart.formula.Transition
import com.instacart.formula.TransitionContext

import java.math.BigDecimal
import java.util.LinkedHashMap

class InitializeStateTransition<Input>(
    private val container: ICComputedContainer<ICLoggedInAppConfiguration>,
    private val state: State,
    private val formula: ICReturnsFormulaV3
) : Transition<Input, State, Unit> {
    override fun TransitionContext<Input, State>.toResult(value: Unit): Transition.Result<State> {
        // Only the first module with return items data is used; any later ones are ignored.
        val data = container.rawContainer.modules
            .asSequence()
            .map { it.data }
            .filterIsInstance<ICReturnItemsData>()
            .firstOrNull()

        val itemsState = data?.let { returnItemsData ->
            val editedItemStates = LinkedHashMap<String, ICReturnItemStateChange>()
            for (item in returnItemsData.items) {
                // For example, selectedQuantity 0 with a max of 5 yields 5, and 0 with no max
                // yields 1. A selectedQuantity of 2 yields 2 whatever the max is.
                val selectedQuantity = item.selectedQuantity
                // Without a selected quantity, fall back to the item's maximum quantity, or one.
                val quantity = if (selectedQuantity < 1) {
                    item.item.qtyAttributes?.max ?: BigDecimal.ONE
                } else {
                    BigDecimal.valueOf(selectedQuantity.toLong())
                }
                val id = item.item.id
                // A missing price becomes an empty string, so the item always has a non-null price
                // text.
                val returnItem = ICReturnItem(
                    item.item.id,
                    item.item.name,
                    item.item.pricing.price ?: "",
                    item.item.image
                )
                // The item's reason is matched against reason values. If nothing matches, the
                // reason stays null and only otherReturnReason is carried.
                val selectedReason = returnItemsData.returnReasons.reasons.firstOrNull { it.value == item.reason }
                val reason = selectedReason?.let {
                    ICReturnReasonSelectorConfig.Reason(it.value, it.label, it.isOther)
                }
                editedItemStates[id] = ICReturnItemStateChange(
                    returnItem,
                    item.orderItemId,
                    item.selected,
                    quantity,
                    reason,
                    item.otherReturnReason
                )
            }
            // Validity is computed once over the complete map, after every item has been added.
            val footerState = ICReturnsFooterState(
                returnItemsData.primaryButton.label,
                isValid(editedItemStates),
                true,
                returnItemsData.primaryButton.action
            )
            ICReturnItemsState(returnItemsData.title, editedItemStates, footerState)
        } ?: ICReturnItemsState.EMPTY

        // Fields other than initialStep and itemsState come from the State passed to the
        // constructor.
        return transition(
            state.copy(
                initialStep = container.rawContainer.initialStep,
                itemsState = itemsState
            )
        )
    }
}
