/*
 * Writes each string of a list into an Apollo list item writer in order; a null list writes no
 * items.
 */
package com.instacart.client.graphql.item.fragment

import com.apollographql.apollo.api.internal.ResponseWriter

internal object StringListWriter : (List<String>?, ResponseWriter.ListItemWriter) -> Unit {
  override fun invoke(list: List<String>?, listItemWriter: ResponseWriter.ListItemWriter) {
    if (list != null) {
      for (value in list) {
        listItemWriter.writeString(value)
      }
    }
  }
}
