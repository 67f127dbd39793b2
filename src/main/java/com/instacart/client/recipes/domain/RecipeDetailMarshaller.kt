/*
 * Writes a RecipeDetail into a response writer by position in RecipeDetail.RESPONSE_FIELDS: the
 * typename as a string, then six nested objects, each written through its own marshaller.
 */
package com.instacart.client.recipes.domain

import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseWriter

class RecipeDetailMarshaller(
  private val recipeDetail: RecipeDetailQuery.RecipeDetail
) : ResponseFieldMarshaller {
  override fun marshal(writer: ResponseWriter) {
    val fields = RecipeDetailQuery.RecipeDetail.RESPONSE_FIELDS
    writer.writeString(fields[0], recipeDetail.__typename)
    // This safe call and the ones below pass null for an absent nested object instead of throwing.
    writer.writeObject(fields[1], recipeDetail.main?.marshaller())
    writer.writeObject(fields[2], recipeDetail.ingredients?.marshaller())
    writer.writeObject(fields[3], recipeDetail.instructions?.marshaller())
    writer.writeObject(fields[4], recipeDetail.nutritionInfo?.marshaller())
    writer.writeObject(fields[5], recipeDetail.relatedRecipes?.marshaller())
    writer.writeObject(fields[6], recipeDetail.alternativeItems?.marshaller())
  }
}
