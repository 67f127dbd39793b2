/*
 * Builds a RecipeIngredient from a response reader, reading the attributes one element at a time
 * with IngredientAttributeReader and the id as a String custom scalar.
 */
package com.instacart.client.recipes.domain

import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.internal.ResponseReader

internal object RecipeIngredientReader :
    (ResponseReader) -> RecipeDetailQuery.RecipeIngredient {
  override fun invoke(reader: ResponseReader): RecipeDetailQuery.RecipeIngredient {
    val fields = RecipeDetailQuery.RecipeIngredient.RESPONSE_FIELDS
    return RecipeDetailQuery.RecipeIngredient(
        __typename = reader.readString(fields[0])!!,
        attributes = reader.readList(fields[1], IngredientAttributeReader)?.map { it!! },
        ingredientId = reader.readCustomType<String>(fields[2] as ResponseField.CustomTypeField)!!,
        text = reader.readString(fields[3])!!
    )
  }
}
