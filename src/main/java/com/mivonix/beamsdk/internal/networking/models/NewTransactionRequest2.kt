/*
 * Request body whose only field, partnerUserId, Gson writes under the JSON key "user".
 */
package com.mivonix.beamsdk.internal.networking.models

import com.google.gson.annotations.SerializedName

data class NewTransactionRequest2(
    @SerializedName("user")
    val partnerUserId: String
)
