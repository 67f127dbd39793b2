/*
 * Writes an ingredient group as its typename and name strings, then its ingredients as a list in
 * which each element is written by its own marshaller.
 */
package com.instacart.client.recipes.domain

import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseWriter

class RecipeIngredientGroupMarshaller(
  private val group: RecipeDetailQuery.RecipeIngredientGroup
) : ResponseFieldMarshaller {
  override fun marshal(writer: ResponseWriter) {
    val fields = RecipeDetailQuery.RecipeIngredientGroup.RESPONSE_FIELDS
    writer.writeString(fields[0], group.__typename)
    writer.writeString(fields[1], group.name)
    writer.writeList(fields[2], group.recipeIngredients) { value, listItemWriter ->
      if (value != null) {
        for (item in value) {
          listItemWriter.writeObject(item?.marshaller())
        }
      }
    }
  }
}
