package com.instacart.client.referral.delegates

/**
 * The row shown when a contact search finds nothing; the query is highlighted in its message.
 */
data class NoResults(
    val query: String
)
