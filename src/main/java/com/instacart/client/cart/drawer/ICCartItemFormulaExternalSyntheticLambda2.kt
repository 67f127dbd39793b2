/*
 * Maps one value using a captured object in f$0, chosen by id. Id 0 builds the reducer that opens
 * the quantity picker. Id 1 forwards an InitEbtPayload to ICPinPadFormula. Any other id forwards a
 * Pair to ICOrderRatingFormula.
 */
package com.instacart.client.cart.drawer

import com.instacart.client.checkout.v3.ebt.pinpad.ICInitEbtUseCase
import com.instacart.client.checkout.v3.ebt.pinpad.ICPinPadFormula
import com.instacart.client.rate.order.ICOrderRatingFormula
import io.reactivex.rxjava3.functions.Function

class `ICCartItemFormula$$ExternalSyntheticLambda2` private constructor(
    @JvmField val classId: Int,
    @JvmField val `f$0`: Any
) : Function<Any, Any> {

    constructor(formula: ICCartItemFormula) : this(0, formula)

    constructor(useCase: ICInitEbtUseCase) : this(1, useCase)

    constructor(formula: ICOrderRatingFormula) : this(2, formula)

    override fun apply(value: Any): Any {
        return when (classId) {
            0 -> {
                val formula = `f$0` as ICCartItemFormula
                // Opening the picker resets its selection to the item's original quantity,
                // discarding any uncommitted selection. It also records the item id with that
                // quantity in the picker cache as a side effect each time it is applied.
                val pickerDisplayed: (ICCartItemFormula.InternalState) -> ICCartItemFormula.InternalState = { state ->
                    val itemState = state.itemState
                    val selectedItemQuantity = itemState.originalQuantityState.selectedItemQuantity
                    formula.cartQuantityPickerCache.cachedQuantityPair = Pair(itemState.item.id, selectedItemQuantity)
                    state.copy(quantityState = itemState.originalQuantityState, showQuantityPicker = true)
                }
                pickerDisplayed
            }
            1 -> ICPinPadFormula.`$r8$lambda$94dT9gwvgNWp2wpYdVrHwyARDwY`(
                `f$0` as ICInitEbtUseCase,
                value as ICPinPadFormula.InitEbtPayload
            )
            else -> ICOrderRatingFormula.`$r8$lambda$zu3ksrucw2ryowNHPynjllpKKIk`(
                `f$0` as ICOrderRatingFormula,
                value as Pair<*, *>
            )
        }
    }
}
