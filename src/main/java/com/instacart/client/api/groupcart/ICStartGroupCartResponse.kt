/*
 * Holds the JSON answer to starting a group cart: an optional cart configuration and optional
 * meta, which it exposes through ICV3MetaResponse.
 */
package com.instacart.client.api.groupcart

import com.fasterxml.jackson.annotation.JsonCreator
import com.fasterxml.jackson.annotation.JsonProperty
import com.instacart.client.api.cart.ICCartConfigurationV3
import com.instacart.client.api.meta.ICV3Meta
import com.instacart.client.api.meta.ICV3MetaResponse

class ICStartGroupCartResponse
    /**
     * If a key is absent from the JSON, its field takes the null default.
     */
    @JsonCreator
    constructor(
        @JsonProperty("cart") val cart: ICCartConfigurationV3? = null,
        @JsonProperty("meta") override val meta: ICV3Meta? = null,
    ) : ICV3MetaResponse
