package com.instacart.client.referral.contact

import android.content.Context
import android.database.Cursor
import android.provider.ContactsContract
import arrow.core.None
import arrow.core.Option
import arrow.core.Some
import java.util.concurrent.Callable

/**
 * Queries the phone and email rows of the device's contacts (as ICContactsRepository does) for the
 * uploader; None when the query gives nothing, e.g. without the contacts permission.
 */
class RawContactsUploadCallable(
    private val uploader: ICRawContactsUploader,
    private val context: Context,
) : Callable<Option<Cursor>> {

  override fun call(): Option<Cursor> {
    val cursor = try {
      context.contentResolver.query(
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
    } catch (e: SecurityException) {
      null
    }
    return if (cursor != null && cursor.count > 0) Some(cursor) else None
  }
}
