/*
 * Identifies the chat screen by delivery id and sandbox flag. It writes those fields and its tag
 * to a `Parcel`, and `CREATOR` rebuilds the key from it.
 */
package com.instacart.client.receipt.orderchanges.chat

import android.os.Parcel
import android.os.Parcelable
import com.instacart.formula.android.FragmentKey

data class ICChatKey(
    val deliveryId: String,
    val isSandboxMode: Boolean,
    override val tag: String = "ICChatKey"
) : FragmentKey, Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        with(parcel) {
            writeString(deliveryId)
            // The Boolean is written as 1 or 0, and reading treats any nonzero as true.
            writeInt(if (isSandboxMode) 1 else 0)
            writeString(tag)
        }
    }

    companion object CREATOR : Parcelable.Creator<ICChatKey> {
        /**
         * Reads the fields in exactly the order `writeToParcel` writes them: id, flag, tag.
         * Changing either side alone misreads the key.
         */
        override fun createFromParcel(parcel: Parcel): ICChatKey {
            return ICChatKey(
                deliveryId = parcel.readString()!!,
                isSandboxMode = parcel.readInt() != 0,
                tag = parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<ICChatKey?> {
            return arrayOfNulls(size)
        }
    }
}
