package com.instacart.client.recipes.domain

import com.apollographql.apollo.api.internal.ResponseReader

internal object NutritionInfoReader : (ResponseReader) -> RecipeDetailQuery.NutritionInfo {
  override fun invoke(reader: ResponseReader): RecipeDetailQuery.NutritionInfo {
    val fields = RecipeDetailQuery.NutritionInfo.RESPONSE_FIELDS
    // Both fields are required: a null typename or title throws NullPointerException instead of
    // producing a partial object.
    return RecipeDetailQuery.NutritionInfo(
        __typename = reader.readString(fields[0])!!,
        titleString = reader.readString(fields[1])!!
    )
  }
}
