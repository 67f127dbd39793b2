/*
 * Jackson-bound wrapper for the address list, which defaults to empty.
 */
package com.instacart.client.api.address

import com.fasterxml.jackson.annotation.JsonProperty

data class ICV3GetAddressesResponse(
    @JsonProperty("addresses") var addresses: List<ICV3Address> = emptyList()
)
