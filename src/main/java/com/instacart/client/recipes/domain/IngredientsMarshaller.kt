/*
 * Writes a RecipeDetailQuery.Ingredients value into a response writer as three string fields: its
 * typename, its title and its common ingredients title.
 */
package com.instacart.client.recipes.domain

import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseWriter

class IngredientsMarshaller(
    private val ingredients: RecipeDetailQuery.Ingredients
) : ResponseFieldMarshaller {
    override fun marshal(writer: ResponseWriter) {
        // Each value is written under the RESPONSE_FIELDS entry at the same position, so indexes 0
        // to 2 must follow the declared field order.
        writer.writeString(RecipeDetailQuery.Ingredients.RESPONSE_FIELDS[0], ingredients.__typename)
        writer.writeString(RecipeDetailQuery.Ingredients.RESPONSE_FIELDS[1], ingredients.titleString)
        writer.writeString(RecipeDetailQuery.Ingredients.RESPONSE_FIELDS[2], ingredients.commonIngredientsTitleString)
    }
}
