package com.instacart.client.search

import com.apollographql.apollo.api.internal.InputFieldWriter
import com.instacart.client.graphql.core.type.FilterInput

/**
 * Writes each filter input of the list as an object item.
 */
class FilterListWriter(
  val filters: List<FilterInput>
) : InputFieldWriter.ListWriter {
  /**
   * Items are written in list order; an empty list yields an empty list field.
   */
  override fun write(listItemWriter: InputFieldWriter.ListItemWriter) {
    this.filters.forEach { it ->
      listItemWriter.writeObject(it.marshaller())
    }
  }
}
