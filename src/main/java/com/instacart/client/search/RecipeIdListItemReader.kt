/*
 * Reads one recipe list element as an ID custom-type value decoded to String, which may be null.
 */
package com.instacart.client.search

import com.apollographql.apollo.api.internal.ResponseReader.ListItemReader
import com.instacart.client.graphql.core.type.CustomType

object RecipeIdListItemReader : Function1<ListItemReader, String?> {
  override fun invoke(reader: ListItemReader): String? = reader.readCustomType<String>(CustomType.ID)
}
