/*
 * Maps one value using a captured object in f$0, chosen by id. Id 0 builds the reducer applied
 * when a cart update fails. Id 1 builds a replacement approval model from a section. The last
 * branch logs a warning for a delivery id and returns Unit.
 */
package com.instacart.client.cart.drawer

import com.instacart.client.logging.ICLog
import com.instacart.client.ordersuccess.replacementsV3.ICOrderSuccessReplacementApprovalModelBuilder
import com.instacart.client.ordersuccess.replacementsV3.ICOrderSuccessReplacementSection
import io.reactivex.rxjava3.functions.Function

class `ICCartItemFormula$$ExternalSyntheticLambda3` private constructor(
    @JvmField val classId: Int,
    @JvmField val `f$0`: Any
) : Function<Any, Any> {

    constructor(formula: ICCartItemFormula) : this(0, formula)

    constructor(builder: ICOrderSuccessReplacementApprovalModelBuilder) : this(1, builder)

    constructor(orderDeliveryId: String) : this(2, orderDeliveryId)

    override fun apply(value: Any): Any {
        return when (classId) {
            0 -> {
                val formula = `f$0` as ICCartItemFormula
                // A failed cart update restores the quantity shown before the update.
                val cartUpdateError: (ICCartItemFormula.InternalState) -> ICCartItemFormula.InternalState = { state ->
                    formula.cartQuantityPickerCache.cachedQuantityPair = null
                    state.copy(quantityState = state.preUpdateQuantityState ?: state.quantityState)
                }
                // This reducer clears the cache entry. When preUpdateQuantityState is null, it
                // keeps the current quantityState, so it never sets the quantity to null.
                cartUpdateError
            }
            1 -> (`f$0` as ICOrderSuccessReplacementApprovalModelBuilder).build(value as ICOrderSuccessReplacementSection)
            else -> {
                // The incoming value is ignored, and only the captured delivery id is logged.
                val orderDeliveryId = `f$0` as String
                ICLog.w("Unable to initiate MVP return for orderDelivery: $orderDeliveryId")
                Unit
            }
        }
    }
}
