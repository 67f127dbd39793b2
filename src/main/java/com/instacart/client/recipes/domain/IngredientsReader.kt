package com.instacart.client.recipes.domain

import com.apollographql.apollo.api.internal.ResponseReader

object IngredientsReader : Function1<ResponseReader, RecipeDetailQuery.Ingredients> {

  override fun invoke(reader : ResponseReader) : RecipeDetailQuery.Ingredients {
    val __typename = reader.readString(RecipeDetailQuery.Ingredients.RESPONSE_FIELDS[0])!!
    // caption and iconImageUrl are both required; a null value for either throws.
    val caption = reader.readString(RecipeDetailQuery.Ingredients.RESPONSE_FIELDS[1])!!
    val iconImageUrl = reader.readString(RecipeDetailQuery.Ingredients.RESPONSE_FIELDS[2])!!
    return RecipeDetailQuery.Ingredients(
        __typename = __typename,
        caption = caption,
        iconImageUrl = iconImageUrl
    )
  }
}
