/*
 * Writes each recipe ID string as an ID custom-type value, mirroring RecipeIdListItemReader; a
 * null list writes nothing.
 */
package com.instacart.client.search

import com.apollographql.apollo.api.internal.ResponseWriter.ListItemWriter
import com.instacart.client.graphql.core.type.CustomType

object RecipeIdsListWriter : Function2<List<String>?, ListItemWriter, Unit> {
  override fun invoke(list: List<String>?, listItemWriter: ListItemWriter) {
    list?.forEach { listItem ->
      listItemWriter.writeCustom(CustomType.ID, listItem)
    }
  }
}
