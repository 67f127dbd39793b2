/*
 * Builds a RecipeSource from a ResponseReader. The __typename at index 0 is required and throws on
 * null, while name at index 1 may be null.
 */
package com.instacart.client.recipes.domain

import com.apollographql.apollo.api.internal.ResponseReader

object RecipeSourceReader : Function1<ResponseReader, RecipeDetailQuery.RecipeSource> {

  override fun invoke(reader : ResponseReader) : RecipeDetailQuery.RecipeSource {
    val __typename = reader.readString(RecipeDetailQuery.RecipeSource.RESPONSE_FIELDS[0])!!
    val name = reader.readString(RecipeDetailQuery.RecipeSource.RESPONSE_FIELDS[1])
    return RecipeDetailQuery.RecipeSource(
        __typename = __typename,
        name = name
    )
  }
}
