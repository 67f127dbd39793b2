/*
 * Writes a list of ItemTags into a response list, one nested object per tag.
 */
package com.instacart.client.graphql.collections

import com.apollographql.apollo.api.internal.ResponseWriter

private object ItemTagsListWriter :
    (List<CollectionsLayoutQuery.ItemTag>?, ResponseWriter.ListItemWriter) -> Unit {
  override operator fun invoke(list: List<CollectionsLayoutQuery.ItemTag>?,listItemWriter:
      ResponseWriter.ListItemWriter) {
    // A null list writes no items. Otherwise each tag's marshaller is written in list order.
    list?.forEach { itemTag ->
      listItemWriter.writeObject(itemTag.marshaller())
      }
    }
  }
