/*
 * Writes each adjustment ID in a list as a custom ID scalar item, in list order; a null list
 * writes no items.
 */
package com.instacart.client.order.changes

import com.apollographql.apollo.api.internal.ResponseWriter
import com.instacart.client.graphql.core.type.CustomType

internal object AdjustmentIdsWriter: (List<String>?, ResponseWriter.ListItemWriter) -> Unit {
  override fun invoke(list: List<String>?, listItemWriter: ResponseWriter.ListItemWriter) {
      list?.forEach {
          listItemWriter.writeCustom(CustomType.ID, it)
      }
  }
}
