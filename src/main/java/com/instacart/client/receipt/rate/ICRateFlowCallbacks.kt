/*
 * Callbacks handed into the rate flow; contactSupport takes one string.
 */
package com.instacart.client.receipt.rate

data class ICRateFlowCallbacks(
    val contactSupport: (String) -> Unit
)
