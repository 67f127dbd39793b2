/*
 * Screen state whose untyped transactions list can mix entries of different kinds.
 */
package com.instacart.client.promosandcreditshistory.models

data class PromosAndCreditsHistoryRenderModel(
    val title: String,
    val transactions: List<Any>,
    val noCreditHistoryTitle: String,
    val noCreditHistorySubtitle: String
)
