/*
 * Orders contacts by name using the given Collator's locale-aware rules.
 */
package com.instacart.client.referral.contact

import java.text.Collator

class ICContactNameComparator(private val collator: Collator) :
  Comparator<ICEnhancedDBContact> {

    override fun compare(first: ICEnhancedDBContact, second: ICEnhancedDBContact): Int {
        return collator.compare(first.name, second.name)
    }
}
