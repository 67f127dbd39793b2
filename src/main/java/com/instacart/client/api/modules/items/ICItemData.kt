package com.instacart.client.api.modules.items

import com.fasterxml.jackson.annotation.JsonProperty
import com.instacart.client.api.ICPagination
import com.instacart.client.api.items.ICV3Item
import com.instacart.client.api.meta.ICErrorModule

/**
 * Represents a list of items together with its pagination and error information
 */
data class ICItemData(
    @JsonProperty("items")
    val items: List<ICV3Item> = emptyList(),

    @JsonProperty("pagination")
    val pagination: ICPagination = ICPagination.EMPTY,

    @JsonProperty("error_module")
    val errorModule: ICErrorModule? = null
)
