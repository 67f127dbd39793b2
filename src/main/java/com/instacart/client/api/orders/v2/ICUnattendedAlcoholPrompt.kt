/*
 * Carries the header, message and two button labels of a prompt, read from JSON keys through
 * Jackson and passed between components as a Parcelable. Every field defaults to an empty string.
 * EMPTY holds all the defaults and is the value isEmpty compares against.
 */
package com.instacart.client.api.orders.v2

import android.os.Parcel
import android.os.Parcelable
import com.fasterxml.jackson.annotation.JsonIgnore
import com.fasterxml.jackson.annotation.JsonProperty
import java.io.Serializable

data class ICUnattendedAlcoholPrompt(
    @param:JsonProperty("header") val header: String = "",
    @param:JsonProperty("message") val message: String = "",
    @param:JsonProperty("affirm_button_text") val affirmButtonText: String = "",
    @param:JsonProperty("reject_button_text") val rejectButtonText: String = ""

) : Parcelable, Serializable {

    /**
     * Data-class equality compares all four strings, so a prompt with any non-empty field is not
     * empty.
     */
    @get:JsonIgnore
    val isEmpty: Boolean get() = this == EMPTY

    @get:JsonIgnore
    val isNotEmpty: Boolean get() = !isEmpty

    override fun describeContents() = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Written in constructor order, because createFromParcel reads the strings back by
        // position.
        parcel.writeString(header)
        parcel.writeString(message)
        parcel.writeString(affirmButtonText)
        parcel.writeString(rejectButtonText)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ICUnattendedAlcoholPrompt> = object : Parcelable.Creator<ICUnattendedAlcoholPrompt> {
            // writeToParcel writes only non-null Kotlin Strings, so each read is expected to be
            // non-null.
            override fun createFromParcel(parcel: Parcel) = ICUnattendedAlcoholPrompt(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!
            )

            override fun newArray(size: Int) = arrayOfNulls<ICUnattendedAlcoholPrompt>(size)
        }

        val EMPTY = ICUnattendedAlcoholPrompt()
    }
}
