/*
 * Models a postal address that Jackson reads from JSON and Android passes between components as a
 * Parcelable. Every property defaults to an empty or zero value. Three JsonIgnore getters build
 * display text from the street, apartment, city, state and zip fields. writeToParcel and CREATOR
 * must handle the fields in the same order, including the two-int encoding of the nullable flag.
 */
package com.instacart.client.api.address

import android.os.Parcel
import android.os.Parcelable
import com.fasterxml.jackson.annotation.JsonIgnore
import com.fasterxml.jackson.annotation.JsonProperty

data class ICAddress(
    @JsonProperty("address_type") val addressType: String = "",
    @JsonProperty("apartment_number") val apartmentNumber: String = "",
    @JsonProperty("business_name") val businessName: String = "",
    @JsonProperty("city") val city: String = "",
    @JsonProperty("id") val id: String = "",
    @JsonProperty("lat") val latitude: Float = 0F,
    @JsonProperty("label") val label: String = "",
    @JsonProperty("lon") val longitude: Float = 0F,
    @JsonProperty("note") val note: String = "",
    @JsonProperty("state") val state: String = "",
    @JsonProperty("street_address") val streetAddress: String = "",
    @JsonProperty("zip_code") val zipCode: String = "",
    @JsonProperty("zone_id") val zoneId: String = "",
    @JsonProperty("outside_deliverable_range?")
    val outsideDeliverableRange: Boolean? = false
) : Parcelable {
    companion object {
        const val TYPE_RESIDENTIAL = "residential"

        @JvmField
        val CREATOR: Parcelable.Creator<ICAddress> = object: Parcelable.Creator<ICAddress> {
            // Reads the values back in exactly the order writeToParcel writes them. The non-null
            // assertions hold because every String field is non-null when written.
            override fun createFromParcel(parcel: Parcel) =
                ICAddress(
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readFloat(),
                    parcel.readString()!!,
                    parcel.readFloat(),
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    // Presence marker first, then the value itself
                    parcel.readInt().let {
                        // A 0 marker means the flag was null and nothing follows it. Any other
                        // marker is followed by an int, where nonzero means true.
                        when (it) {
                            0 -> null
                            else -> parcel.readInt() != 0
                        }
                    }
                )

            override fun newArray(size: Int) = arrayOfNulls<ICAddress>(size)
        }

        /**
         * This instance has every property at its default, so its flag is false rather than null.
         */
        @JvmField
        val EMPTY = ICAddress()
    }

    @get:JsonIgnore
    val firstLine: String
        get() = with(StringBuilder()) {
            append(streetAddress)
            if (apartmentNumber.isNotEmpty()) {
                append(' ')
                append(apartmentNumber)
            }

            toString()
        }

    /**
     * Uses the same parts as firstLine but separates them with a comma: "12 Main St, Apt 4".
     */
    @get:JsonIgnore
    val formattedStreetAddress: String
        get() = if (apartmentNumber.isNotEmpty()) {
            "$streetAddress, $apartmentNumber"
        } else {
            streetAddress
        }

    @get:JsonIgnore
    val secondLine: String
        get() = with(StringBuilder()) {
            // City and state appear only when both are non-empty, for example "Austin, TX".
            if (city.isNotEmpty() && state.isNotEmpty()) {
                append(city)
                append(',')
                append(' ')
                append(state)
            }

            // This checks the builder rather than the address, so the space before the zip appears
            // only after city and state were written. That gives "Austin, TX 78701", or just
            // "78701".
            if (isNotEmpty()) {
                append(' ')
            }
            append(zipCode)

            toString()
        }

    /**
     * No file descriptors are written, so there are no content flags.
     */
    override fun describeContents() = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(addressType)
        parcel.writeString(apartmentNumber)
        parcel.writeString(businessName)
        parcel.writeString(city)
        parcel.writeString(id)
        parcel.writeFloat(latitude)
        parcel.writeString(label)
        parcel.writeFloat(longitude)
        parcel.writeString(note)
        parcel.writeString(state)
        parcel.writeString(streetAddress)
        parcel.writeString(zipCode)
        parcel.writeString(zoneId)
        parcel.writeInt(
            outsideDeliverableRange?.let {
                // This runs while the outer writeInt's argument is evaluated, so the 1 marker
                // lands before the value. A null flag skips this block and writes only a 0.
                parcel.writeInt(1)
                if (outsideDeliverableRange) {
                    1
                } else {
                    0
                }
            } ?: 0
        )
    }
}
