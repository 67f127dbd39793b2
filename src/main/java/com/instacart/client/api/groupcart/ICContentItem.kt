/*
 * Holds an optional header, body and graphic for one content entry.
 */
package com.instacart.client.api.groupcart

import com.fasterxml.jackson.annotation.JsonProperty

data class ICContentItem(
    @JsonProperty("header")
    val header: String? = null,

    @JsonProperty("body")
    val body: String? = null,

    @JsonProperty("graphic")
    val imageContainer: ICImageContainer? = null
)
