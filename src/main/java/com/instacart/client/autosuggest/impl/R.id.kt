@file:JvmName("R\$id")

package com.instacart.client.autosuggest.impl

import java.math.BigDecimal

fun Double?.orZero(): Double = this ?: 0.0

// Prints the value without a fractional part when it is a whole number.
fun BigDecimal.printMinimumDecimals(): String {
    // Goes through Double, so precision beyond a double is lost; 2.00 prints "2", 2.50 prints
    // "2.5".
    val double = this.toDouble()
    return double.toLong().toDouble()
        .takeIf { it == double }
        ?.toLong()
        ?.toString()
        ?: double.toString()
}
