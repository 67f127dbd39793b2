/*
 * Request body for guest conversion; its defaults send matchGuaranteed false and a null guest id.
 */
package com.instacart.client.api.user.guest

import com.fasterxml.jackson.annotation.JsonProperty

data class ICBranchGuestConvertParams(
    @JsonProperty("match_guaranteed")
    val matchGuaranteed: Boolean = false,

    @JsonProperty("guest_id")
    val guestId: String? = null,
)
