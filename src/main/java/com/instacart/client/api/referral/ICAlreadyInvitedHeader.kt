/*
 * Header text for the already-invited data, read from JSON; each field is an empty string when its
 * key is absent.
 */
package com.instacart.client.api.referral

import com.fasterxml.jackson.annotation.JsonProperty

data class ICAlreadyInvitedHeader(
    @JsonProperty("title") val body: String = "",
    @JsonProperty("subtitle") val subtitle: String = "",
    @JsonProperty("max_earning_info") val maxEarningInfo: String = ""
) {
    companion object {
        val EMPTY = ICAlreadyInvitedHeader()
    }
}
