/*
 * Writes a RecipeIngredient by position in RecipeIngredient.RESPONSE_FIELDS: the typename, the
 * attribute strings as a list, the ingredient id as a custom scalar, and then the text.
 */
package com.instacart.client.recipes.domain

import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseWriter

class RecipeIngredientMarshaller(
  private val ingredient: RecipeDetailQuery.RecipeIngredient
) : ResponseFieldMarshaller {
  override fun marshal(writer: ResponseWriter) {
    val fields = RecipeDetailQuery.RecipeIngredient.RESPONSE_FIELDS
    writer.writeString(fields[0], ingredient.__typename)
    writer.writeList(fields[1], ingredient.attributes) { value, listItemWriter ->
      if (value != null) {
        for (item in value) {
          listItemWriter.writeString(item)
        }
      }
    }
    // The cast requires entry 2 to be a CustomTypeField, otherwise it throws ClassCastException;
    // RecipeIngredientReader reads the id with the same cast.
    writer.writeCustom(fields[2] as ResponseField.CustomTypeField,
        ingredient.ingredientId)
    writer.writeString(fields[3], ingredient.text)
  }
}
