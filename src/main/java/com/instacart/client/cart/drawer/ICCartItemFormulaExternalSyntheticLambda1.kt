/*
 * Maps one value to another for several unrelated callers. The id set by the chosen constructor
 * picks the branch, and f$0 holds the captured object. Id 0 returns a reducer that hides the
 * quantity picker. Ids 1 and 2 pass the captured object and the typed value to static methods on
 * ICPinPadFormula and ICExpressToolkitConfirmSubscriptionFormula. Id 3 turns a filter state holder
 * into a stream of toggleable holders, and the last branch builds a save-rating event.
 */
package com.instacart.client.cart.drawer

import com.instacart.client.checkout.v3.ebt.pinpad.ICCompletePinPadUseCase
import com.instacart.client.checkout.v3.ebt.pinpad.ICPinPadFormula
import com.instacart.client.confirmsubscription.ICExpressToolkitConfirmSubscriptionFormula
import com.instacart.client.modules.filters.screen.ICContainerFilterRenderModel
import com.instacart.client.modules.filters.screen.ICSearchFilterFlowStateHolder
import com.instacart.client.modules.filters.screen.ICToggleableContainerFilterHolder
import com.instacart.client.modules.filters.screen.state.ICSearchFilterFlowState
import com.instacart.client.rate.order.reduce.ICRatingOptionData
import com.instacart.client.rate.order.reduce.ICSaveRatingEvent
import com.pelvora.lce.UCT
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.functions.Function

class `ICCartItemFormula$$ExternalSyntheticLambda1` private constructor(
    @JvmField val classId: Int,
    @JvmField val `f$0`: Any
) : Function<Any, Any> {

    constructor(formula: ICCartItemFormula) : this(0, formula)

    constructor(useCase: ICCompletePinPadUseCase) : this(1, useCase)

    constructor(formula: ICExpressToolkitConfirmSubscriptionFormula) : this(2, formula)

    /**
     * Ids do not follow constructor order. A Pair gets id 4 and so reaches the else branch, while
     * a function gets id 3.
     */
    constructor(pair: Pair<*, *>) : this(4, pair)

    constructor(function: Function1<*, *>) : this(3, function)

    override fun apply(value: Any): Any {
        return when (classId) {
            // The incoming value is ignored here, and the result is the reducer itself.
            0 -> {
                val formula = `f$0` as ICCartItemFormula
                // Hiding the picker commits a changed quantity as the new original one.
                val pickerHidden: (ICCartItemFormula.InternalState) -> ICCartItemFormula.InternalState = { state ->
                    val itemState = state.itemState
                    val quantityState = state.quantityState
                    if (!quantityState.selectedItemQuantity.sameAs(itemState.originalQuantityState.selectedItemQuantity)) {
                        // This branch commits a changed quantity. For example, if the original is
                        // 2 and the picker is at 3, originalQuantityState becomes 3 and itemPrice
                        // is cleared, so rendering shows the in-progress price.
                        state.copy(
                            itemState = itemState.copy(itemPrice = null, originalQuantityState = quantityState),
                            showQuantityPicker = false
                        )
                    } else {
                        // If the quantity is unchanged, only the picker is closed and the existing
                        // price is kept.
                        state.copy(showQuantityPicker = false)
                    }
                }
                pickerHidden
            }
            // The value must be a CompletePinPadPayload, and the static method's return value is
            // passed straight through.
            1 -> ICPinPadFormula.`$r8$lambda$DGn3lhIOXnBqEufSZmiw86blvSM`(
                `f$0` as ICCompletePinPadUseCase,
                value as ICPinPadFormula.CompletePinPadPayload
            )
            2 -> ICExpressToolkitConfirmSubscriptionFormula.`$r8$lambda$BGL0Wz8Fl3nC9EgJ5fTInbQb4RA`(
                `f$0` as ICExpressToolkitConfirmSubscriptionFormula,
                value as String
            )
            3 -> {
                val initializeRenderModelStream =
                    `f$0` as (ICSearchFilterFlowState) -> Observable<ICContainerFilterRenderModel>
                val holder = value as ICSearchFilterFlowStateHolder
                val state = holder.state
                // A holder without state yields a single-item stream holding null instead of
                // calling the stream factory.
                if (state != null) {
                    initializeRenderModelStream(state).map { ICToggleableContainerFilterHolder(it) }
                } else {
                    Observable.just(ICToggleableContainerFilterHolder(null))
                }
            }
            else -> {
                val pair = `f$0` as Pair<*, *>
                val lce = value as UCT<*>
                // Only the pair's second element is used. It must be an ICRatingOptionData, and
                // the first element is ignored.
                ICSaveRatingEvent(lce, pair.second as ICRatingOptionData)
            }
        }
    }
}
