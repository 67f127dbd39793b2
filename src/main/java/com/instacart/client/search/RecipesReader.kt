/*
 * Reads a SearchQuery.Recipes from a response reader: the type name, the title and an optional
 * subtitle, in RESPONSE_FIELDS order.
 */
package com.instacart.client.search

import com.apollographql.apollo.api.internal.ResponseReader

internal object RecipesReader : Function1<ResponseReader, SearchQuery.Recipes> {
  override fun invoke(reader: ResponseReader): SearchQuery.Recipes {
    val __typename = reader.readString(SearchQuery.Recipes.RESPONSE_FIELDS[0])!!
    // The title is required, like the type name, so a null value throws here.
    val title = reader.readString(SearchQuery.Recipes.RESPONSE_FIELDS[1])!!
    val subtitle = reader.readString(SearchQuery.Recipes.RESPONSE_FIELDS[2])
    return SearchQuery.Recipes(
        __typename, title, subtitle)
  }
}
