/*
 * Reads a RecipeDetailQuery.RecipeDetail from an Apollo response. It takes a string at
 * RESPONSE_FIELDS index 0, then six nested objects at indexes 1 to 6, and a separate reader object
 * parses each of those objects.
 */
package com.instacart.client.recipes.domain

import com.apollographql.apollo.api.internal.ResponseReader

internal object ViewLayoutRecipeDetailReader : Function1<ResponseReader, RecipeDetailQuery.RecipeDetail> {
  override fun invoke(reader: ResponseReader): RecipeDetailQuery.RecipeDetail {
    // Only the string is asserted non-null. Any nested section that is missing from the response
    // stays null in the result.
    return RecipeDetailQuery.RecipeDetail(reader.readString(RecipeDetailQuery.RecipeDetail.RESPONSE_FIELDS[0])!!, reader.readObject(RecipeDetailQuery.RecipeDetail.RESPONSE_FIELDS[1], MainReader), reader.readObject(RecipeDetailQuery.RecipeDetail.RESPONSE_FIELDS[2], IngredientsReader), reader.readObject(RecipeDetailQuery.RecipeDetail.RESPONSE_FIELDS[3], InstructionsReader), reader.readObject(RecipeDetailQuery.RecipeDetail.RESPONSE_FIELDS[4], NutritionInfoReader), reader.readObject(RecipeDetailQuery.RecipeDetail.RESPONSE_FIELDS[5], RelatedRecipesReader), reader.readObject(RecipeDetailQuery.RecipeDetail.RESPONSE_FIELDS[6], AlternativeItemsReader))
  }
}
