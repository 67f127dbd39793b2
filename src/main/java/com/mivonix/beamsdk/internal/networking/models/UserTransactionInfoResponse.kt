package com.mivonix.beamsdk.internal.networking.models

import com.google.gson.annotations.SerializedName

/**
 * What the backend knows of a user's donations: the name of the favorite nonprofit, if any.
 */
data class UserTransactionInfoResponse(
    @SerializedName("favorite_nonprofit_name")
    val favoriteNonprofitName: String? = null
)
