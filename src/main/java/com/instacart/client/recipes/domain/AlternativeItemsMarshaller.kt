/*
 * Writes a RecipeDetailQuery.AlternativeItems value into an Apollo response writer, putting its
 * typename and its title string into the first two declared response fields.
 */
package com.instacart.client.recipes.domain

import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseWriter

class AlternativeItemsMarshaller(
    private val items: RecipeDetailQuery.AlternativeItems
) : ResponseFieldMarshaller {
    override fun marshal(writer: ResponseWriter) {
        // RESPONSE_FIELDS is indexed by position, so each index must match the declared field
        // order, or a value is written under the wrong field.
        writer.writeString(RecipeDetailQuery.AlternativeItems.RESPONSE_FIELDS[0], items.__typename)
        writer.writeString(RecipeDetailQuery.AlternativeItems.RESPONSE_FIELDS[1], items.titleString)
    }
}
