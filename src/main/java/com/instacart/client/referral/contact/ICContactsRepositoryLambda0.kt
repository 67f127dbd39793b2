package com.instacart.client.referral.contact

import java.text.Collator

/**
 * Ordering follows the collator's locale rules instead of raw code points, so accented names sort
 * next to their base letters.
 */
class ICContactsRepositoryLambda0(private val collator: Collator) :
  Comparator<ICEnhancedDBContact> {

    override fun compare(contact: ICEnhancedDBContact, contact1: ICEnhancedDBContact): Int {
        return collator.compare(contact.name, contact1.name)
    }
}
