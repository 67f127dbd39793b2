/*
 * Holds a selected option string and an optional user comment, both mutable.
 */
package com.instacart.client.receipt.rate.network

data class ICTipReductionReason(
    var selectedOption: String,
    var userComment: String?
)
