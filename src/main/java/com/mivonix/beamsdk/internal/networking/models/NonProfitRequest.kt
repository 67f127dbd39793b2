/*
 * Pairs a user id with a store id, without any SerializedName annotations.
 */
package com.mivonix.beamsdk.internal.networking.models

data class NonProfitRequest(
    val userId: String,
    val storeId: String
)
