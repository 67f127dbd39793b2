/*
 * Models the already-invited payload from JSON as a header plus an invitee list, with defaults so
 * missing keys still build an object.
 */
package com.instacart.client.api.referral

import com.fasterxml.jackson.annotation.JsonProperty

data class ICAlreadyInvitedData(
        @JsonProperty("header") val header: ICAlreadyInvitedHeader = ICAlreadyInvitedHeader.EMPTY,
        @JsonProperty("invitees") val invitees: List<ICInvitee> = emptyList()
) {
    companion object {
        /**
         * Only the header is set here; invitees falls back to its empty-list default.
         */
        val EMPTY = ICAlreadyInvitedData(
                header = ICAlreadyInvitedHeader.EMPTY
        )
    }
}
