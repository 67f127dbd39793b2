package com.instacart.client.referral.contact

import android.database.Cursor
import com.instacart.client.referral.ICReferralRepository
import com.instacart.client.referral.delegates.ICContactMethod
import org.json.JSONArray
import org.json.JSONObject

/**
 * Uploads the phone book's contacts for referral recommendations, once per session
 * ([hasUploadStarted]).
 */
class ICRawContactsUploader(
  val referralRepository: ICReferralRepository,
) {
  var hasUploadStarted: Boolean = false

  /**
   * Reads the rows of a contacts query (as ICContactsRepository queries them) from [position] on
   * into a JSON array of {name, phone|email} and uploads it; returns what was uploaded.
   */
  fun queryAndUpload(cursor: Cursor, position: Int): JSONArray {
    cursor.moveToPosition(position - 1)
    val contacts = JSONArray()
    ICDBContactQueryContactsCursorReader(cursor).forEach { contact ->
      val method = contact.contactMethod
      contacts.put(
        JSONObject()
          .put("name", contact.name)
          .put(if (method is ICContactMethod.Email) "email" else "phone", (method as? ICContactMethod.Email)?.email ?: (method as ICContactMethod.Phone).phone)
      )
    }
    if (contacts.length() > 0) {
      referralRepository.uploadContacts(contacts).subscribe({}, {})
    }
    return contacts
  }

  companion object {
    val EMPTY_ARRAY = JSONArray()
  }
}
