/*
 * Mirrors the auto-save filter with the gift check negated, passing attribute changes that the
 * auto-save path does not take.
 */
package com.instacart.client.checkout.v3

import io.reactivex.rxjava3.functions.Predicate
import kotlin.jvm.internal.Ref

class ICCheckoutOrderServiceUpdateOrderFilter(
    private val latest: Ref.ObjectRef<ICCheckoutState?>,
    private val service: ICCheckoutOrderService
) : Predicate<ICCheckoutState> {
    override fun test(state: ICCheckoutState): Boolean {
        val changed = if (latest.element?.rows.isNullOrEmpty() ||
            latest.element?.orderAttributes == state.orderAttributes ||
            service.shouldUseAutoSaveReducer(latest.element, state)
        ) {
            false
        } else {
            true
        }
        // The state is stored even when rejected, so the next test compares against it.
        latest.element = state
        return changed
    }
}
