/*
 * Holds a fetched container together with its meta; each field defaults to its shared EMPTY value.
 */
package com.instacart.client.api.containers

import com.fasterxml.jackson.annotation.JsonProperty
import com.instacart.client.api.meta.ICV3Meta
import com.instacart.client.api.meta.ICV3MetaResponse

data class ICFetchContainerResponse(
    @JsonProperty("meta") override val meta: ICV3Meta = ICV3Meta.EMPTY,
    @JsonProperty("container") val container: ICContainer = ICContainer.EMPTY
) : ICV3MetaResponse
