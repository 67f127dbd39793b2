/*
 * Writes each item tag's raw string value into an Apollo list item writer, keeping list order; a
 * null list writes no items.
 */
package com.instacart.client.graphql.item.fragment

import com.apollographql.apollo.api.internal.ResponseWriter
import com.instacart.client.graphql.core.type.ItemsItemTags

internal object ItemTagsListWriter : (List<ItemsItemTags>?, ResponseWriter.ListItemWriter) -> Unit {
  override fun invoke(list: List<ItemsItemTags>?, listItemWriter: ResponseWriter.ListItemWriter) {
    if (list != null) {
      for (value in list) {
        listItemWriter.writeString(value.rawValue)
      }
    }
  }
}
