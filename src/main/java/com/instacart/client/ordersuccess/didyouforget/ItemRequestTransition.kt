/*
 * Applies the result of an add-to-order request to state. A loading result changes nothing. A
 * successful one records the quantity as validated, clears the picker id when it names this item,
 * and schedules a success snackbar. A failed one reverts the item's quantity, resets the picker id
 * and schedules a failure snackbar. The item and quantity come from the paired ItemRequest, not
 * from the response.
 */
package com.instacart.client.ordersuccess.didyouforget

import com.instacart.client.api.meta.ICBaseMetaResponse
import com.instacart.client.api.ordersuccess.ICDidYouForget
import com.instacart.client.containers.ICComputedModule
import com.instacart.formula.Transition
import com.instacart.formula.TransitionContext
import com.pelvora.lce.Type
import com.pelvora.lce.UCT
import java.math.BigDecimal
import kotlin.Pair
import kotlin.collections.minus
import kotlin.collections.plus

class ItemRequestTransition(
    private val formula: ICDidYouForgetFormula
) : Transition<ICComputedModule<ICDidYouForget>, ICDidYouForgetFormula.State, Pair<UCT<ICBaseMetaResponse>, ICDidYouForgetFormula.ItemRequest>> {
    override fun TransitionContext<ICComputedModule<ICDidYouForget>, ICDidYouForgetFormula.State>.toResult(event: Pair<UCT<ICBaseMetaResponse>, ICDidYouForgetFormula.ItemRequest>): Transition.Result<ICDidYouForgetFormula.State> {
        // Any type other than unit loading, content or a throwable error reaches error and throws.
        return when (val type = event.first.asLceType()) {
            is Type.Loading.UnitType -> none()
            is Type.Content -> {
                val item = event.second.item
                val quantity = event.second.quantity
                // isAdd reads state before the copy, so the first successful nonzero quantity
                // gives isAdd true; a later nonzero change gives both flags false and no snackbar.
                transition(
                    state = state.copy(
                        validatedQuantities = state.validatedQuantities.plus(item to quantity),
                        openPickerItemId = if (state.openPickerItemId == item.id) "" else state.openPickerItemId
                    ),
                    effects = ShowUpdatedSnackbarEffects(
                        isAdd = quantity.value.compareTo(BigDecimal.ZERO) != 0 && state.validatedQuantities[item] == null,
                        formula = formula,
                        isRemove = quantity.value.compareTo(BigDecimal.ZERO) == 0
                    )
                )
            }
            is Type.Error.ThrowableType -> {
                // Roll the displayed quantity back to the last confirmed one
                val item = event.second.item
                val validatedQuantity = state.validatedQuantities[item]
                // Example: with validated quantity 2, a failed request for 3 restores 2; an item
                // never validated is removed from quantities. The picker id is reset whichever
                // item it named.
                transition(
                    state = state.copy(
                        quantities = if (validatedQuantity != null) {
                            state.quantities.plus(item to validatedQuantity)
                        } else {
                            state.quantities.minus(item)
                        },
                        openPickerItemId = ""
                    ),
                    effects = ShowFailedSnackbarEffects(formula = formula)
                )
            }
            else -> error("this should not happen: $type")
        }
    }
}
