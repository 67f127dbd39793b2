/*
 * Jackson model of an update-cart reply: the updated cart configuration, the IDs of the items the
 * update touched, and optional meta.
 */
package com.instacart.client.api.cart.v3

import com.fasterxml.jackson.annotation.JsonCreator
import com.fasterxml.jackson.annotation.JsonProperty
import com.instacart.client.api.cart.ICCartConfigurationV3
import com.instacart.client.api.meta.ICV3Meta
import com.instacart.client.api.meta.ICV3MetaResponse

class ICUpdateCartV3Response(
    @JsonProperty("cart") val cart: UpdateCartContent? = null,
    @JsonProperty("meta") override val meta: ICV3Meta? = null
) : ICV3MetaResponse {

    /**
     * The JsonCreator constructor needs updated_cart; updatedItemIdsV3 is a var, so it can be
     * replaced after parsing.
     */
    class UpdateCartContent @JsonCreator constructor(
        @JsonProperty("updated_cart") val updatedCart: ICCartConfigurationV3,
        @JsonProperty("updated_item_ids") var updatedItemIdsV3: List<String> = emptyList()
    )
}
