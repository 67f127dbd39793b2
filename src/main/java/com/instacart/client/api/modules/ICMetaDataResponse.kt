/*
 * Generic wrapper that reads a response's "meta" key into type T.
 */
package com.instacart.client.api.modules

import com.fasterxml.jackson.annotation.JsonProperty

class ICMetaDataResponse<T>(
    @JsonProperty("meta") val meta: T
)
