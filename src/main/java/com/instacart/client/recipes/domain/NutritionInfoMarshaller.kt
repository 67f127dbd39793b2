/*
 * Writes a RecipeDetailQuery.NutritionInfo value into a response writer as two string fields: its
 * typename and its title string.
 */
package com.instacart.client.recipes.domain

import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseWriter

class NutritionInfoMarshaller(
    private val info: RecipeDetailQuery.NutritionInfo
) : ResponseFieldMarshaller {
    override fun marshal(writer: ResponseWriter) {
        writer.writeString(RecipeDetailQuery.NutritionInfo.RESPONSE_FIELDS[0], info.__typename)
        writer.writeString(RecipeDetailQuery.NutritionInfo.RESPONSE_FIELDS[1], info.titleString)
    }
}
