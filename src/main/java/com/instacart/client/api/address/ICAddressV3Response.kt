package com.instacart.client.api.address

import com.fasterxml.jackson.annotation.JsonProperty

/**
 * The address that a create or update call saved.
 */
data class ICAddressV3Response(
    @JsonProperty("address") val address: ICV3Address = ICV3Address.EMPTY
)
