/*
 * Builds a RecipeDetailQuery.Ingredients from a ResponseReader by reading three string fields in
 * RESPONSE_FIELDS order, index 0 through 2.
 */
package com.instacart.client.recipes.domain

import com.apollographql.apollo.api.internal.ResponseReader

object IngredientsReader : Function1<ResponseReader, RecipeDetailQuery.Ingredients> {

  override fun invoke(reader : ResponseReader) : RecipeDetailQuery.Ingredients {
    // The __typename at index 0 is required as well, so a null here throws before either title is
    // read.
    val __typename = reader.readString(RecipeDetailQuery.Ingredients.RESPONSE_FIELDS[0])!!
    // Both titles are required; a null value for either throws.
    val titleString = reader.readString(RecipeDetailQuery.Ingredients.RESPONSE_FIELDS[1])!!
    val commonIngredientsTitleString = reader.readString(RecipeDetailQuery.Ingredients.RESPONSE_FIELDS[2])!!
    return RecipeDetailQuery.Ingredients(
        __typename = __typename,
        titleString = titleString,
        commonIngredientsTitleString = commonIngredientsTitleString
    )
  }
}
