package com.instacart.client.checkout.v3

import io.reactivex.rxjava3.functions.Predicate

object ICCheckoutV3InfoTrayModalHasPath : Predicate<ICCheckoutIntent.ShowInfoTrayModal> {
    /**
     * Modals with an empty path are dropped instead of being shown.
     */
    override fun test(intent: ICCheckoutIntent.ShowInfoTrayModal) = intent.path.isNotEmpty()
}
