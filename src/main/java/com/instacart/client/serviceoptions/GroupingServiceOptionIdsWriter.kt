/*
 * Writes each string of a list as an ID custom scalar item, keeping list order. A null list writes
 * no items.
 */
package com.instacart.client.serviceoptions

import com.apollographql.apollo.api.internal.ResponseWriter
import com.instacart.client.graphql.core.type.CustomType

internal object GroupingServiceOptionIdsWriter : Function2<List<String>?, ResponseWriter.ListItemWriter, Unit> {
  override fun invoke(list: List<String>?, listItemWriter: ResponseWriter.ListItemWriter) {
    list?.forEach { value: String ->
      listItemWriter.writeCustom(CustomType.ID, value)
    }
  }
}
