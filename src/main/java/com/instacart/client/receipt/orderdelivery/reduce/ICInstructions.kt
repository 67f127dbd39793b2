/*
 * Pairs delivery instruction text with a flag for unattended-delivery opt-in.
 */
package com.instacart.client.receipt.orderdelivery.reduce

data class ICInstructions(
    val instructions: CharSequence,
    val isOptedInForUnattended: Boolean,
)
