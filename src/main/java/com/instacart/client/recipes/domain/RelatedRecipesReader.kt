/*
 * Builds RelatedRecipes from a response reader: the typename string and the id, read as a String
 * custom scalar.
 */
package com.instacart.client.recipes.domain

import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.internal.ResponseReader

internal object RelatedRecipesReader : (ResponseReader) -> RecipeDetailQuery.RelatedRecipes {
  override fun invoke(reader: ResponseReader): RecipeDetailQuery.RelatedRecipes {
    val fields = RecipeDetailQuery.RelatedRecipes.RESPONSE_FIELDS
    // Both values are required, so a null typename or id throws NullPointerException.
    return RecipeDetailQuery.RelatedRecipes(
        __typename = reader.readString(fields[0])!!,
        id = reader.readCustomType<String>(fields[1] as ResponseField.CustomTypeField)!!
    )
  }
}
