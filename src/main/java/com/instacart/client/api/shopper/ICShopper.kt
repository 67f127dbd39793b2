/*
 * Holds a shopper's profile, read from JSON by the snake_case keys given on each field. Any
 * missing field falls back to an empty string, the EMPTY avatar, false or null. Instances can be
 * parcelled, serialized or cloned.
 */
package com.instacart.client.api.shopper

import android.os.Parcel
import android.os.Parcelable
import com.fasterxml.jackson.annotation.JsonIgnore
import com.fasterxml.jackson.annotation.JsonProperty
import com.instacart.client.api.images.ICAvatar
import kotlinx.parcelize.Parcelize
import java.io.Serializable
import java.util.Date

@Parcelize
data class ICShopper(
        @JsonProperty("id") val id: String = "",
        @JsonProperty("first_name") val firstName: String = "",
        @JsonProperty("first_name_and_last_initial") val firstNameAndLastInitial: String = "",
        @JsonProperty("avatar") val avatar: ICAvatar = ICAvatar.EMPTY,
        @JsonProperty("in_store_shopper") val isInStoreShopper: Boolean = false,
        @JsonProperty("shopper") val isShopper: Boolean = false,
        @JsonProperty("start_date") val startDate: Date? = null,
        @JsonProperty("average_star_rating") val averageStarRating: Float? = null
): Cloneable, Serializable, Parcelable {
    @JsonIgnore
    fun getAvatarURL(): String? {
        return avatar.url
    }

    /**
     * Returns the data-class copy(), so it is shallow: avatar and startDate are shared with the
     * original.
     */
    public override fun clone(): Any = copy()

    /**
     * Uses data-class equality with the all-default EMPTY, so a shopper with only id set counts as
     * not empty.
     */
    @JsonIgnore
    fun isEmpty(): Boolean = this == EMPTY

    @JsonIgnore
    fun isNotEmpty(): Boolean = !isEmpty()

    companion object {
        val EMPTY = ICShopper()
    }
}
