/*
 * Tracks which contact methods are marked invited, keyed by contact id. Each id maps to a set, so
 * one contact can have several invited methods, and the id entry is removed once its set is empty.
 */
package com.instacart.client.referral.contact

import android.util.LongSparseArray
import androidx.collection.ArraySet
import com.instacart.client.referral.delegates.ICContactMethod
import com.instacart.client.referral.delegates.ICContactRenderModel

/**
 * A simple repository that handles the invite status of contacts.
 */
class ICContactInviteStatusRepository {
  val invitedContacts           = LongSparseArray<MutableSet<ICContactMethod>>()
  var currentInviteCount        = 0

  fun isContactInvited(
      contactId: Long,
      details: ICContactMethod
  ): Boolean {
    // An unknown id yields null, so the check returns false.
    return invitedContacts[contactId]?.contains(details) == true
  }

  fun setContactInvitedStatus(
      model: ICContactRenderModel,
      isInvited: Boolean
  ) {
    val contactId       = model.contact.dbContact.id
    val contactDetails  = model.contact.contactMethod
    if (isInvited) {
      // A new set starts with room for one method, and adding a method already present leaves the
      // set unchanged.
      val current = invitedContacts[contactId] ?: ArraySet(1)
      current.add(contactDetails)
      invitedContacts.put(contactId, current)
    } else {
      val current = invitedContacts[contactId]
      if (current != null) {
        current.remove(contactDetails)
        // Removing empty sets keeps a missing key as the only sign that a contact has no invited
        // method.
        if (current.isEmpty()) {
          invitedContacts.remove(contactId)
        }
      }
    }
  }
}
