/*
 * Body returned by guest creation, holding the new guest's access token.
 */
package com.instacart.client.auth.guest

import com.fasterxml.jackson.annotation.JsonProperty

data class ICGuestUserResponse(
    @param:JsonProperty("data")
    val data: Data
) {
    data class Data(
        @param:JsonProperty("access_token")
        val accessToken: String = ""
    )
}
