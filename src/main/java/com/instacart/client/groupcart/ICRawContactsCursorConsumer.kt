/*
 * Takes an optional contacts cursor and starts a contact query and upload when a cursor is
 * present.
 */
package com.instacart.client.groupcart

import android.database.Cursor
import arrow.core.None
import arrow.core.Option
import arrow.core.Some
import com.instacart.client.referral.contact.ICRawContactsUploader
import io.reactivex.rxjava3.functions.Consumer

class ICRawContactsCursorConsumer(
    private val uploader: ICRawContactsUploader
) : Consumer<Option<Cursor>> {
    override fun accept(optionCursor: Option<Cursor>) {
        val emptyArray = ICRawContactsUploader.EMPTY_ARRAY
        // Only Some calls the uploader, passing its cursor and 0. None makes no upload call.
        when (optionCursor) {
            is None -> emptyArray
            is Some -> uploader.queryAndUpload(optionCursor.value, 0)
        }
    }
}
