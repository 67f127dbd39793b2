/*
 * Writes a string list one item at a time. A null list writes nothing, and null items are passed
 * to the writer as they are.
 */
package com.instacart.client.specialrequest

import com.apollographql.apollo.api.internal.ResponseWriter

internal object TermsListWriter : (List<String?>?, ResponseWriter.ListItemWriter) -> Unit {
  override fun invoke(value: List<String?>?, listItemWriter: ResponseWriter.ListItemWriter) {
    value?.forEach { listItemWriter.writeString(it) }
  }
}
