package com.instacart.client.checkout.v3

import io.reactivex.rxjava3.functions.Predicate

object ICCheckoutV3FinishMyCartModalHasPath : Predicate<ICCheckoutIntent.ShowFinishMyCartModal> {
    /**
     * Modals with an empty path are dropped instead of being shown.
     */
    override fun test(intent: ICCheckoutIntent.ShowFinishMyCartModal) = intent.path.isNotEmpty()
}
