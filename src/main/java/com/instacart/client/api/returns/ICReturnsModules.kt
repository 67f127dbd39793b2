/*
 * Registers the returns module types, pairing each type key string with the data class it maps to
 * through ICTypeDefinition.create.
 */
package com.instacart.client.api.returns

import com.instacart.client.api.types.ICTypeDefinition

object ICReturnsModules {
    /**
     * Object-level vals, so each definition is created once, when ICReturnsModules is first
     * accessed.
     */
    val TYPE_RETURNS_ITEMS: ICTypeDefinition<ICReturnItemsData> =
        ICTypeDefinition.create("returns/items", ICReturnItemsData::class.java)
    val TYPE_RETURNS_DETAILS: ICTypeDefinition<ICReturnDetailsData> =
        ICTypeDefinition.create("returns/details", ICReturnDetailsData::class.java)
    val TYPE_RETURNS_CONFIRMATION: ICTypeDefinition<ICReturnConfirmationData> =
        ICTypeDefinition.create("returns/confirmation", ICReturnConfirmationData::class.java)
}
