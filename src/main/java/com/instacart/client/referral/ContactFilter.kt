/*
 * A contact predicate that rereads the formula's current query on every call, so one instance
 * keeps matching as the query changes, comparing names without regard to case.
 */
package com.instacart.client.referral

import com.instacart.client.referral.contact.ICEnhancedDBContact

/** Filters displayed contacts based on a search query. */
private class ContactFilter(
    private val impl: ICReferralFormulaImpl,
) : (ICEnhancedDBContact) -> Boolean {

    override fun invoke(it: ICEnhancedDBContact): Boolean {
        return it.normalizedName.contains(
            other = impl.currentQuery(),
            ignoreCase = true
        )
    }
}
