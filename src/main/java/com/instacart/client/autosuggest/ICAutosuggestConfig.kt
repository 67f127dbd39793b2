/*
 * Parcelable autosuggest settings in which every field has a default, with cross-retailer mode
 * derived from whether a cross-retailer config is present.
 */
package com.instacart.client.autosuggest

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class ICAutosuggestConfig(
    val crossRetailerConfig: CrossRetailerConfig? = null,
    val retailerConfig: ICAutosuggestRetailerConfig? = null,
    val initialQuery: String = "",
    // If not null, replaces the retailer's default search hint.
    val overrideSearchHint: String? = null,
    val source: String = "unknown"
) : Parcelable {
    @Parcelize
    data class CrossRetailerConfig(
        val retailerIds: List<String> = emptyList()
    ) : Parcelable

    /**
     * True for any CrossRetailerConfig, even one with an empty retailerIds list.
     */
    val isCrossRetailerSearch: Boolean
        get() = crossRetailerConfig != null

    companion object {
        /**
         * Exposes DEFAULT to Java callers as a static field rather than a getter.
         */
        @JvmField
        val DEFAULT = ICAutosuggestConfig()
    }
}
