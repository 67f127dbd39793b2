/*
 * Holds one fetched page of wallet transactions: raw query nodes, the cursor and flag for
 * requesting more, and empty-state texts.
 */
package com.instacart.client.promosandcreditshistory.models

import com.instacart.client.promosandcreditshistory.DigitalWalletTransactionsQuery

data class PromosAndCreditsHistory(
    val title: String,
    val nextCursor: String?,
    val hasNextPage: Boolean,
    val noCreditHistoryTitle: String,
    val noCreditHistorySubtitle: String,
    val nodes: List<DigitalWalletTransactionsQuery.Node>
)
