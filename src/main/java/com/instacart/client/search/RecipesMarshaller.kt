/*
 * Serializes a SearchQuery.Recipes as three strings written in RESPONSE_FIELDS order: the
 * typename, the recipe set string and the placement position variant.
 */
package com.instacart.client.search

import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseWriter

class RecipesMarshaller(private val recipes: SearchQuery.Recipes) : ResponseFieldMarshaller {
    /**
     * Each index must line up with its RESPONSE_FIELDS entry, or the value is written under
     * another field's name.
     */
    override fun marshal(writer: ResponseWriter) {
        writer.writeString(SearchQuery.Recipes.RESPONSE_FIELDS[0], recipes.__typename)
        writer.writeString(SearchQuery.Recipes.RESPONSE_FIELDS[1], recipes.recipeSetString)
        writer.writeString(SearchQuery.Recipes.RESPONSE_FIELDS[2], recipes.placementPositionVariant)
    }
}
