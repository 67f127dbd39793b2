/*
 * Marks the start and end row indices of a span. Both default to -1.
 */
package com.instacart.client.checkout.v3

data class ICCheckoutSpan(
    val startIndex: Int = -1,
    val endIndex: Int = -1
)
