/*
 * Generic wrapper that reads the "module_data" key into type T.
 */
package com.instacart.client.api.modules

import androidx.annotation.Keep
import com.fasterxml.jackson.annotation.JsonProperty

@Keep
class ICModuleDataResponse<T>(
    @JsonProperty("module_data") val data: T
)
