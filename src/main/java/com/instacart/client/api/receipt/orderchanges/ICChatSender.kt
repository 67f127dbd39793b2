/*
 * Holds a chat sender's first name, avatar URL and description, filled from JSON by Jackson and
 * passed between Android components as a Parcelable. writeToParcel and CREATOR must agree on field
 * order.
 */
package com.instacart.client.api.receipt.orderchanges

import android.os.Parcel
import android.os.Parcelable
import com.fasterxml.jackson.annotation.JsonProperty
import java.io.Serializable

data class ICChatSender(
    @JsonProperty("first_name") val firstName: String = "",
    @JsonProperty("avatar_url") val avatarUrl: String = "",
    @JsonProperty("description") val description: String = ""
) : Parcelable, Serializable {

    override fun describeContents() = 0
    /**
     * Writes firstName, avatarUrl, description in that order; createFromParcel reads them back in
     * the same order, so reordering either side swaps values.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(firstName)
        parcel.writeString(avatarUrl)
        parcel.writeString(description)
    }

    companion object {
        val EMPTY = ICChatSender()
        @JvmField
        val CREATOR = object : Parcelable.Creator<ICChatSender> {
            override fun createFromParcel(parcel: Parcel) =
                ICChatSender(parcel.readString()!!, parcel.readString()!!, parcel.readString()!!)
            override fun newArray(size: Int): Array<ICChatSender?> = arrayOfNulls(size)
        }
    }
}
