/*
 * Pairs the logged-out bundle with V3 metadata for ICV3MetaResponse, and each part defaults to its
 * EMPTY instance.
 */
package com.instacart.client.api.auth

import com.fasterxml.jackson.annotation.JsonProperty
import com.instacart.client.api.meta.ICV3Meta
import com.instacart.client.api.meta.ICV3MetaResponse

data class ICLoggedOutUserBundleResponse(
    @JsonProperty("meta")
    override val meta: ICV3Meta = ICV3Meta.EMPTY,

    @JsonProperty("bundle")
    val bundle: ICLoggedOutUserBundle = ICLoggedOutUserBundle.EMPTY
) : ICV3MetaResponse
