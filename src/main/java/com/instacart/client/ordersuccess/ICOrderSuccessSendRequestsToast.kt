/*
 * Shows each toast event's message through the formula's toast manager.
 */
package com.instacart.client.ordersuccess

import com.instacart.toasts.ICToastEvent

private class ICOrderSuccessSendRequestsToast(private val formula: ICOrderSuccessFormula) : (ICToastEvent) -> Unit {
    override fun invoke(it: ICToastEvent) {
        formula.toastManager.showToast(it.message)
    }
}
