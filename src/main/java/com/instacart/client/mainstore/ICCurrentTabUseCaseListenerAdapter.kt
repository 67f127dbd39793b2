/*
 * Exposes a (Any) -> Unit lambda as a formula Listener that passes each event through unchanged.
 */
package com.instacart.client.mainstore

import com.instacart.formula.Listener

import kotlin.jvm.internal.FunctionAdapter

class ICCurrentTabUseCaseListenerAdapter(
    private val function: (Any) -> Unit
) : Listener<Any>, FunctionAdapter {
    override fun invoke(event: Any) {
        function.invoke(event)
    }

    override fun getFunctionDelegate() = function

    /**
     * Equal only to an object that is both a Listener and a FunctionAdapter around an equal
     * function; hashCode uses that function too.
     */
    override fun equals(other: Any?): Boolean {
        if (other !is Listener<*> || other !is FunctionAdapter) return false
        return function == other.getFunctionDelegate()
    }

    override fun hashCode(): Int {
        return function.hashCode()
    }
}
