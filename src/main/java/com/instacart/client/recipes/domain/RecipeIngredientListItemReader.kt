/*
 * Lets a list reader produce RecipeIngredient values by reading each element as an object and
 * handing its fields to RecipeIngredientReader.
 */
package com.instacart.client.recipes.domain

import com.apollographql.apollo.api.internal.ResponseReader

internal object RecipeIngredientListItemReader :
    (ResponseReader.ListItemReader) -> RecipeDetailQuery.RecipeIngredient {
  override fun invoke(reader: ResponseReader.ListItemReader): RecipeDetailQuery.RecipeIngredient {
    return reader.readObject<RecipeDetailQuery.RecipeIngredient>(RecipeIngredientReader)
  }
}
