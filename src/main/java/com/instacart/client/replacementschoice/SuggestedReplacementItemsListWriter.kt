/*
 * Writes each suggested Item1 of a nullable list as an object through AltItemMarshaller, in list
 * order; a null list writes no elements.
 */
package com.instacart.client.replacementschoice

import com.apollographql.apollo.api.internal.ResponseWriter.ListItemWriter
import com.instacart.client.replacementschoice.ReplacementChoicesForOrderItemQuery.Item1

internal object SuggestedReplacementItemsListWriter: Function2<List<Item1>?, ListItemWriter, Unit> {
  override fun invoke(list: List<Item1>?, listItemWriter: ListItemWriter) {
    list?.forEach { 
      listItemWriter.writeObject(AltItemMarshaller(it))
    }
  }
}
