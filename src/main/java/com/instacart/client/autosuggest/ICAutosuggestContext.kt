package com.instacart.client.autosuggest

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * Both fields are optional, so an empty context is valid.
 */
@Parcelize
data class ICAutosuggestContext(
    // If not null, replaces the retailer's default search hint.
    val overrideSearchHint: String? = null,

    val retailerConfig: ICAutosuggestRetailerConfig? = null
) : Parcelable
