package com.instacart.client.checkout.v3

import io.reactivex.rxjava3.functions.Predicate

object ICCheckoutV3FormulaExternalLambda17 : Predicate<Boolean> {
    /**
     * Only true values pass, so false emissions are filtered out.
     */
    override fun test(it: Boolean) = it
}
