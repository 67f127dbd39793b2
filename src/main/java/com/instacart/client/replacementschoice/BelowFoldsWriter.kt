/*
 * Writes each below-fold element as an object through that element's own marshaller, so a null
 * list writes no items.
 */
package com.instacart.client.replacementschoice

import com.apollographql.apollo.api.internal.ResponseWriter

object BelowFoldsWriter : Function2<List<GoldilocksReplacementsQuery.BelowFold>?, ResponseWriter.ListItemWriter, Unit> {
  override fun invoke(list: List<GoldilocksReplacementsQuery.BelowFold>?, listItemWriter: ResponseWriter.ListItemWriter) {
    list?.forEach { values -> listItemWriter.writeObject(values.marshaller()) }
  }
}
