/*
 * Serializes a nullable list of inline select cards into an Apollo list writer, writing each card
 * as an object through InLineSelectCardMarshaller; a null list writes no elements.
 */
package com.instacart.client.replacementschoice

import com.apollographql.apollo.api.internal.ResponseWriter.ListItemWriter
import com.instacart.client.replacementschoice.ReplacementChoicesForOrderItemQuery.InLineSelectCard

internal object InLineSelectCardListWriter: Function2<List<InLineSelectCard>?, ListItemWriter, Unit> {
  override fun invoke(list: List<InLineSelectCard>?, listItemWriter: ListItemWriter) {
    list?.forEach { 
      listItemWriter.writeObject(InLineSelectCardMarshaller(it))
    }
  }
}
