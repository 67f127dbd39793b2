/*
 * Body of the availability check; enabled defaults to false when absent.
 */
package com.instacart.client.auth.guest

import com.fasterxml.jackson.annotation.JsonProperty

data class ICGuestUserAvailableResponse(
    @param:JsonProperty("data")
    val data: Data
) {
    data class Data(
        @param:JsonProperty("enabled")
        val enabled: Boolean = false,
    )
}
