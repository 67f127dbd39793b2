/*
 * Writes the tabLists array item by item, creating one TabListMarshaller per element in list
 * order.
 */
package com.instacart.client.globalhometabs

import com.apollographql.apollo.api.internal.ResponseWriter

internal object TabListsWriter : Function2<List<GlobalHomeLayoutQuery.TabList>?, ResponseWriter.ListItemWriter, Unit> {

  override fun invoke(list: List<GlobalHomeLayoutQuery.TabList>?, listItemWriter: ResponseWriter.ListItemWriter) {
    // A null list writes no items, exactly as an empty list does.
    if (list != null) {
      for (value in list) {
        listItemWriter.writeObject(TabListMarshaller(value))
      }
    }
  }
}
