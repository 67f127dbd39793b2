package com.mivonix.beamsdk.internal.networking.models

import com.google.gson.annotations.SerializedName

/**
 * Environment and cache lifetime the backend sends for a store or user; both may be missing, and
 * the SDK fills them in before showing the nonprofit dialog.
 */
data class Rules(
    @SerializedName("environment")
    var environment: String? = null,
    @SerializedName("cache_for_seconds")
    var cacheForSeconds: String? = null
)
