/*
 * Binds a fixed argument to a one-argument function, which gives a no-argument function. Equality
 * and hashing use both the argument and the function, so binding the same function to equal data
 * gives equal objects.
 */
package com.instacart.design.internal

internal class BindedFunction1<T, R>(
    private val data: T,
    private val function: Function1<T, R>
) : Function0<R> {

    override fun invoke(): R {
        return function.invoke(data)
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is BindedFunction1<*, *>) return false
        if (data != other.data) return false
        if (function != other.function) return false
        return true
    }

    override fun hashCode(): Int {
        var result = data?.hashCode() ?: 0
        result = 31 * result + function.hashCode()
        return result
    }

    override fun toString(): String {
        return "BindedFunction1(data=$data, function=$function)"
    }
}
