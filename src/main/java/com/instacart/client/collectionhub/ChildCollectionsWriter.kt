/*
 * Writes each child collection as one list object through that item's own marshaller; a null list
 * writes no items.
 */
package com.instacart.client.collectionhub

import com.apollographql.apollo.api.internal.ResponseWriter

object ChildCollectionsWriter : Function2<List<GetCollectionHubQuery.ChildCollection>?, ResponseWriter.ListItemWriter, Unit> {
  override fun invoke(list: List<GetCollectionHubQuery.ChildCollection>?, listItemWriter: ResponseWriter.ListItemWriter) {
    list?.forEach { childCollection ->
      listItemWriter.writeObject(childCollection.marshaller())
    }
  }
}
