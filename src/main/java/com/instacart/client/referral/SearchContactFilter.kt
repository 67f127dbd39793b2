/*
 * Case-insensitive name filter bound to a query fixed at construction, unlike ContactFilter, which
 * rereads the formula's query.
 */
package com.instacart.client.referral

import com.instacart.client.referral.contact.ICEnhancedDBContact

private class SearchContactFilter(
    private val query: String,
) : (ICEnhancedDBContact) -> Boolean {

    override fun invoke(it: ICEnhancedDBContact): Boolean {
        return it.normalizedName.contains(query, ignoreCase = true)
    }
}
