/*
 * Tests a value by casting it to Boolean, so any non-Boolean input throws ClassCastException.
 */
package com.instacart.client.core.user

import io.reactivex.rxjava3.functions.Predicate

class ICIsTruePredicate : Predicate<Any> {

    override fun test(value: Any): Boolean {
        return value as Boolean
    }

    companion object {
        @JvmField
        val INSTANCE = ICIsTruePredicate()
    }
}
