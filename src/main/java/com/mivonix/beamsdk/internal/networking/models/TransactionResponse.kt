/*
 * Gson model that reads the JSON transaction key as the integer transactionId.
 */
package com.mivonix.beamsdk.internal.networking.models

import com.google.gson.annotations.SerializedName

data class TransactionResponse(
    @SerializedName("transaction")
    val transactionId: Int
)
