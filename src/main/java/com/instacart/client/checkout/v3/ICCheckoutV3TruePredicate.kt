/*
 * Passes through only true Boolean values, so a filter drops every false.
 */
package com.instacart.client.checkout.v3

import io.reactivex.rxjava3.functions.Predicate

object ICCheckoutV3TruePredicate : Predicate<Boolean> {
    override fun test(value: Boolean) = value
}
