package com.instacart.client.api.address

import android.os.Parcelable
import com.fasterxml.jackson.annotation.JsonProperty
import kotlinx.parcelize.Parcelize

/**
 * A saved address of the user as the v3 API returns it; absent text fields read as empty strings
 * and absent coordinates as 0; structuredAddress holds the address as display lines.
 */
@Parcelize
data class ICV3Address(
    @JsonProperty("id") val id: String = "",
    @JsonProperty("address_line_1") val addressLine1: String = "",
    @JsonProperty("address_line_2") val addressLine2: String = "",
    @JsonProperty("business_name") val businessName: String = "",
    @JsonProperty("city") val city: String = "",
    @JsonProperty("state") val state: String = "",
    @JsonProperty("zip_code") val zipCode: String = "",
    @JsonProperty("note") val note: String = "",
    @JsonProperty("latitude") val latitude: Double = 0.0,
    @JsonProperty("longitude") val longitude: Double = 0.0,
    @JsonProperty("structured_address") val structuredAddress: List<String> = emptyList()
) : Parcelable {
    companion object {
        @JvmField
        val EMPTY = ICV3Address()
    }
}
