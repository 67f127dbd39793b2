/*
 * Writes each Item of a nullable replacement list as an object through ItemMarshaller, in list
 * order; a null list writes no elements.
 */
package com.instacart.client.replacementschoice

import com.apollographql.apollo.api.internal.ResponseWriter.ListItemWriter
import com.instacart.client.replacementschoice.ReplacementChoicesForOrderItemQuery.Item

internal object ReplacementItemsListWriter: Function2<List<Item>?, ListItemWriter, Unit> {
  override fun invoke(list: List<Item>?, listItemWriter: ListItemWriter) {
    list?.forEach { 
      listItemWriter.writeObject(ItemMarshaller(it))
    }
  }
}
