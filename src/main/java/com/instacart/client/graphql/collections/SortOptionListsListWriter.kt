/*
 * Writes SortOptionList entries into a response list, emitting each entry as a nested object.
 */
package com.instacart.client.graphql.collections

import com.apollographql.apollo.api.internal.ResponseWriter

private object SortOptionListsListWriter :
    (List<CollectionsLayoutQuery.SortOptionList>?, ResponseWriter.ListItemWriter) -> Unit {
  override operator fun invoke(list: List<CollectionsLayoutQuery.SortOptionList>?,listItemWriter:
      ResponseWriter.ListItemWriter) {
    // A null list is skipped entirely. Otherwise entries keep their list order, each written
    // through its own marshaller.
    list?.forEach { sortOptionList ->
      listItemWriter.writeObject(sortOptionList.marshaller())
      }
    }
  }
