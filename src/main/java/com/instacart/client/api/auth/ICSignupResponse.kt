/*
 * Wraps a signup response whose access token sits inside a nested data object.
 */
package com.instacart.client.api.auth

import com.fasterxml.jackson.annotation.JsonProperty

data class ICSignupResponse(
    @JsonProperty("data") val data: Data = Data.EMPTY
) {

    data class Data(
        @JsonProperty("access_token") val accessToken: String = ""
    ) {

        companion object {
            /**
             * Shared default used when the outer response is built without data.
             */
            val EMPTY = Data()
        }
    }
}
