/*
 * Holds a normalized deep link URL read from JSON; a missing field leaves an empty string, which
 * isEmpty reports.
 */
package com.instacart.client.api.deeplink

import com.fasterxml.jackson.annotation.JsonIgnore
import com.fasterxml.jackson.annotation.JsonProperty

data class ICNormalizedDeepLink(
    @JsonProperty("normalized_deep_link_url")
    val normalizedDeepLinkUrl: String = ""
) {

    /**
     * JsonIgnore keeps Jackson from treating isEmpty as a JSON property.
     */
    @JsonIgnore
    fun isEmpty(): Boolean {
        return normalizedDeepLinkUrl.isEmpty()
    }

    companion object {
        @JvmField
        val EMPTY = ICNormalizedDeepLink()
    }
}
