/*
 * Writes a RecipeDetailQuery.ViewLayout into an Apollo response and hands the nested recipe detail
 * to RecipeDetailMarshaller.
 */
package com.instacart.client.recipes.domain

import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseWriter

class ViewLayoutMarshaller(private val layout: RecipeDetailQuery.ViewLayout) : ResponseFieldMarshaller {
  override fun marshal(writer: ResponseWriter) {
    writer.writeString(RecipeDetailQuery.ViewLayout.RESPONSE_FIELDS[0], layout.__typename)
    // Fields are written in RESPONSE_FIELDS order, with the typename at index 0 and the recipe
    // detail at index 1.
    var field = RecipeDetailQuery.ViewLayout.RESPONSE_FIELDS[1]
    val recipeDetail = layout.recipeDetail
    writer.writeObject(field, RecipeDetailMarshaller(recipeDetail))
  }
}
