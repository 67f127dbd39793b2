/*
 * Reads the phone and email rows from the device contacts provider, ordered by contact id, and
 * turns the cursor into a contact list. A null or empty cursor gives an empty list, and the cursor
 * is closed on both paths.
 */
package com.instacart.client.referral.contact

import android.provider.ContactsContract
import java.util.concurrent.Callable

class ICContactsQueryCallable(private val repository: ICContactsRepository) :
  Callable<List<ICEnhancedDBContact>> {

    override fun call(): List<ICEnhancedDBContact> {
        val context = repository.context
        // ContentResolver.query may return null; the two selection args fill the two placeholders.
        val query = context.contentResolver.query(
            ContactsContract.Data.CONTENT_URI,
            arrayOf(
                ContactsContract.Data.CONTACT_ID,
                ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME,
                ContactsContract.CommonDataKinds.Phone.PHOTO_THUMBNAIL_URI,
                ContactsContract.CommonDataKinds.Phone.STARRED,
                ContactsContract.Data.MIMETYPE,
                ContactsContract.Data.DATA1
            ),
            "${ContactsContract.Data.MIMETYPE} in (?,?)",
            arrayOf(
                ContactsContract.CommonDataKinds.Phone.CONTENT_ITEM_TYPE,
                ContactsContract.CommonDataKinds.Email.CONTENT_ITEM_TYPE
            ),
            "${ContactsContract.Data.CONTACT_ID} ASC"
        )
        val result: List<ICEnhancedDBContact>?
        if (query != null && query.count > 0) {
            // The reader consumes the open cursor, so the cursor is closed only after reading
            // ends.
            result = ICDBContactQueryContactsCursorReader(query)
            query.close()
        } else {
            query?.close()
            result = null
        }
        return result ?: emptyList()
    }
}
