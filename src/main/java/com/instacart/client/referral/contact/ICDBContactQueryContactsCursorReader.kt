package com.instacart.client.referral.contact

import android.database.Cursor
import android.provider.ContactsContract
import com.instacart.client.referral.delegates.ICContactMethod

/**
 * Reads the rows of ICContactsRepository's query (contact id, display name, thumbnail, starred,
 * mime type, data1) into contacts, one per phone number or email; rows without data are skipped.
 */
fun ICDBContactQueryContactsCursorReader(cursor: Cursor): List<ICEnhancedDBContact> {
  val contacts = ArrayList<ICEnhancedDBContact>(cursor.count)
  while (cursor.moveToNext()) {
    val data = cursor.getString(5)
    if (data.isNullOrBlank()) continue
    val method = if (cursor.getString(4) == ContactsContract.CommonDataKinds.Email.CONTENT_ITEM_TYPE) {
      ICContactMethod.Email(data)
    } else {
      ICContactMethod.Phone(data)
    }
    val contact = ICDBContact(
        id = cursor.getLong(0),
        displayName = cursor.getString(1) ?: data,
        photoThumbnailUri = cursor.getString(2),
        starred = cursor.getInt(3) != 0
    )
    contacts.add(ICEnhancedDBContact(contact, method))
  }
  return contacts
}
