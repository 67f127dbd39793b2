/*
 * One invitee entry read from JSON; body and header default to empty strings, while subHeader
 * stays null when absent.
 */
package com.instacart.client.api.referral

import com.fasterxml.jackson.annotation.JsonProperty

data class ICInvitee(
        @JsonProperty("body") val body: String = "",
        @JsonProperty("header") val header: String = "",
        @JsonProperty("sub_header") val subHeader: String? = null
) {
    companion object {
        val EMPTY = ICInvitee()
    }
}
