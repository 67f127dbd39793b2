/*
 * Maps a response holding an optional cart configuration and meta, with meta exposed through
 * ICV3MetaResponse.
 */
package com.instacart.client.api.groupcart

import com.fasterxml.jackson.annotation.JsonCreator
import com.fasterxml.jackson.annotation.JsonProperty
import com.instacart.client.api.cart.ICCartConfigurationV3
import com.instacart.client.api.meta.ICV3Meta
import com.instacart.client.api.meta.ICV3MetaResponse

data class ICJoinCartResponse @JsonCreator constructor(
    @JsonProperty("cart")
    val cart: ICCartConfigurationV3? = null,

    @JsonProperty("meta")
    override val meta: ICV3Meta? = null
): ICV3MetaResponse
