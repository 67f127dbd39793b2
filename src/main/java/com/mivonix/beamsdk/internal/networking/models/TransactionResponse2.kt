/*
 * Gson model of a transaction response that also carries the user string and the nonprofit
 * integer.
 */
package com.mivonix.beamsdk.internal.networking.models

import com.google.gson.annotations.SerializedName

data class TransactionResponse2(
    @SerializedName("transaction")
    val transactionId: Int,

    @SerializedName("user")
    val user: String,

    @SerializedName("nonprofit")
    val nonprofit: Int,
)
