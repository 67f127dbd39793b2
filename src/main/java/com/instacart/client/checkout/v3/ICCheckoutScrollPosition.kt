/*
 * Pairs a row span with a timestamp, so equal spans still differ when their timestamps differ.
 */
package com.instacart.client.checkout.v3

data class ICCheckoutScrollPosition(
    val span: ICCheckoutSpan,
    val timestamp: Long
)
