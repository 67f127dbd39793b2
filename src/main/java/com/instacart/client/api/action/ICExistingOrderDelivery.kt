/*
 * Jackson-bound, parcelable record of an existing order delivery's ids and description; any field
 * missing from the JSON defaults to an empty string.
 */
package com.instacart.client.api.action

import android.os.Parcelable
import com.fasterxml.jackson.annotation.JsonProperty
import kotlinx.parcelize.Parcelize

@Parcelize
data class ICExistingOrderDelivery(
    @JsonProperty("id") val id: String = "",
    @JsonProperty("order_id") val orderId: String = "",
    @JsonProperty("description") val description: String = "",
    @JsonProperty("base62_id") val base62Id: String = "",
) : Parcelable
