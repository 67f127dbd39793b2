/*
 * Maps a response listing carts, split into owned and shared groups, together with meta for the
 * ICV3MetaResponse contract.
 */
package com.instacart.client.api.groupcart

import com.fasterxml.jackson.annotation.JsonProperty
import com.instacart.client.api.cart.ICCartConfigurationV3
import com.instacart.client.api.meta.ICV3Meta
import com.instacart.client.api.meta.ICV3MetaResponse

data class ICFetchGroupCartsResponse(
    @JsonProperty("carts")
    val carts: Carts? = null,

    @JsonProperty("meta")
    override val meta: ICV3Meta? = null
): ICV3MetaResponse {
    /**
     * Both lists default to empty when built without them, so they can be iterated without null
     * checks; the outer carts field can still be null.
     */
    data class Carts(
        @JsonProperty("owned")
        val owned: List<ICCartConfigurationV3> = emptyList(),

        @JsonProperty("shared")
        val shared: List<ICCartConfigurationV3> = emptyList()
    )
}
