/*
 * A callback that hides the education modal by pushing a show event with showModal false into the
 * formula's education modal relay.
 */
package com.instacart.client.ordersuccess

import com.instacart.client.ordersuccess.education.modal.modal.ICOrderSuccessModalShowEvent

private class ICOrderSuccessDismissModalFunction(private val formula: ICOrderSuccessFormula) : Function0<Unit> {
    override fun invoke() {
        formula.educationModalEventRelay.accept(ICOrderSuccessModalShowEvent(showModal = false))
    }
}
