/*
 * Closed result type: either Valid, or an Error that carries a message.
 */
package com.instacart.design.inputs

sealed class Validity {
    object Valid : Validity()
    data class Error(val message: String) : Validity()
}
