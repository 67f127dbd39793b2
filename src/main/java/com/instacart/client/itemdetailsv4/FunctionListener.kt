package com.instacart.client.itemdetailsv4

import com.instacart.formula.Listener

class FunctionListener(
    private val function: Function1<Any?, Unit>
) : Listener<Any?> {
    override fun invoke(event: Any?) {
        function.invoke(event)
    }

    // Two listeners are equal when they wrap the same function.
    override fun equals(other: Any?): Boolean {
        return other is FunctionListener && function == other.function
    }

    override fun hashCode(): Int {
        return function.hashCode()
    }
}
