package com.instacart.client.itemvariants

import com.apollographql.apollo.api.internal.ResponseWriter

/** Writes each string of a list as a list item; a null list writes nothing. */
internal enum class ItemVariantStringListWriter :
  Function2<List<String?>?, ResponseWriter.ListItemWriter, Unit> {
  /**
   * A single stateless instance lets every caller share one writer.
   */
  INSTANCE;

  override fun invoke(list: List<String?>?, listItemWriter: ResponseWriter.ListItemWriter) {
    list?.forEach { value -> listItemWriter.writeString(value) }
  }
}
