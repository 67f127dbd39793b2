/*
 * Names the login screen and carries its start options: starting tab, inline tab message and guest
 * flag. It implements Parcelable by hand so the key can be saved and restored.
 */
package com.instacart.client.authv4.login

import android.os.Parcel
import android.os.Parcelable

import com.instacart.formula.android.FragmentKey

data class ICAuthLoginKey(
    override val tag: String = "auth_v4_login",
    val initialSelectedTabIndex: Int = 0,
    val tabInlineMessage: String = "",
    val isGuest: Boolean = false
) : FragmentKey, Parcelable {
    /**
     * Reads fields in the same order writeToParcel writes them: tag, tab index, message, guest
     * flag.
     */
    constructor(src: Parcel) : this(
        tag = src.readString()!!,
        initialSelectedTabIndex = src.readInt(),
        tabInlineMessage = src.readString()!!,
        isGuest = src.readInt() != 0
    )

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) = dest.writeString(tag)
        .also { dest.writeInt(initialSelectedTabIndex) }
        .also { dest.writeString(tabInlineMessage) }
        .also { dest.writeInt(if (isGuest) 1 else 0) }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ICAuthLoginKey> = object : Parcelable.Creator<ICAuthLoginKey> {
            override fun createFromParcel(source: Parcel) = ICAuthLoginKey(source)
            override fun newArray(size: Int) = arrayOfNulls<ICAuthLoginKey>(size)
        }
    }
}
