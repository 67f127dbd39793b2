/*
 * Parses an error response that also carries v3 meta, and prefers the meta error module's text
 * over the plain error message.
 */
package com.instacart.client.api.error

import com.fasterxml.jackson.annotation.JsonIgnore
import com.fasterxml.jackson.annotation.JsonProperty
import com.instacart.client.api.meta.ICV3Meta
import com.instacart.client.api.meta.ICV3MetaResponse

data class ICErrorBodyMetaV3(
    @JsonProperty("error") val error: Error = Error.EMPTY,
    @JsonProperty("meta") override val meta: ICV3Meta = ICV3Meta.EMPTY
) : ICV3MetaResponse, ICErrorMessage {
    data class Error(
        @JsonProperty("message") val message: String = ""
    ) {
        companion object {
            val EMPTY = Error()
        }
    }

    @JsonIgnore
    override val message: String? = meta.errorModule?.descriptionLines?.joinToString("\n\n")
        ?: error.message.takeIf { it.isNotBlank() }

    companion object {
        val EMPTY = ICErrorBodyMetaV3()
    }
}
