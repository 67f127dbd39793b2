package com.instacart.client.referral.contact

import com.instacart.client.referral.delegates.ICContactMethod

/** One row of the device's contacts: a contact with one of its phone numbers or emails. */
data class ICDBContact(
    val id: Long,
    val displayName: String,
    val photoThumbnailUri: String?,
    val starred: Boolean
)

data class ICEnhancedDBContact(
    val dbContact: ICDBContact,
    val contactMethod: ICContactMethod
) {
  val name: String get() = dbContact.displayName
  val normalizedName: String = ICContactModelToRenderModelMapper.removeDiacriticalMarks(dbContact.displayName)
  val firstCharacter: CharSequence = ICContactModelToRenderModelMapper.extractInitials(dbContact.displayName)
}
