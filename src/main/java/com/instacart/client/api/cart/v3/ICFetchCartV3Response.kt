/*
 * Jackson model of a fetch-cart reply. A missing cart falls back to ICCartConfigurationV3.EMPTY
 * and missing meta to null, and ICFetchCartV3UseCase passes both on.
 */
package com.instacart.client.api.cart.v3

import com.fasterxml.jackson.annotation.JsonProperty
import com.instacart.client.api.cart.ICCartConfigurationV3
import com.instacart.client.api.meta.ICV3Meta
import com.instacart.client.api.meta.ICV3MetaResponse

class ICFetchCartV3Response(
    @JsonProperty("cart") val cart: ICCartConfigurationV3 = ICCartConfigurationV3.EMPTY,
    @JsonProperty("meta") override val meta: ICV3Meta? = null
) : ICV3MetaResponse
