package com.instacart.client.checkout.v3

import io.reactivex.rxjava3.functions.Predicate

class ICCheckoutV3ResumedIntentPredicate(private val isResumed: Boolean) : Predicate<ICCheckoutIntent> {
    /**
     * While paused, only CloseKeyboard passes, so the keyboard can still be closed.
     */
    override fun test(intent: ICCheckoutIntent): Boolean {
        return isResumed || intent is ICCheckoutIntent.CloseKeyboard
    }
}
