package com.instacart.client.recipes.domain

import com.apollographql.apollo.api.internal.ResponseReader

object AlternativeItemsReader : Function1<ResponseReader, RecipeDetailQuery.AlternativeItems> {

  override fun invoke(reader : ResponseReader) : RecipeDetailQuery.AlternativeItems {
    val __typename = reader.readString(RecipeDetailQuery.AlternativeItems.RESPONSE_FIELDS[0])!!
    // titleString is required, so a null value throws instead of producing an item without a title.
    val titleString = reader.readString(RecipeDetailQuery.AlternativeItems.RESPONSE_FIELDS[1])!!
    return RecipeDetailQuery.AlternativeItems(
        __typename = __typename,
        titleString = titleString
    )
  }
}
