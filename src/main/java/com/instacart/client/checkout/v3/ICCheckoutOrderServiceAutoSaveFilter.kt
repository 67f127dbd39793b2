/*
 * Predicate that passes a state only when the previous one had rows, orderAttributes changed and
 * shouldUseAutoSaveReducer holds; it stores every tested state as the new previous one.
 */
package com.instacart.client.checkout.v3

import io.reactivex.rxjava3.functions.Predicate
import kotlin.jvm.internal.Ref

class ICCheckoutOrderServiceAutoSaveFilter(
    private val latest: Ref.ObjectRef<ICCheckoutState?>,
    private val service: ICCheckoutOrderService
) : Predicate<ICCheckoutState> {
    override fun test(state: ICCheckoutState): Boolean {
        val changed = if (latest.element?.rows.isNullOrEmpty() ||
            latest.element?.orderAttributes == state.orderAttributes ||
            !service.shouldUseAutoSaveReducer(latest.element, state)
        ) {
            false
        } else {
            true
        }
        latest.element = state
        return changed
    }
}
