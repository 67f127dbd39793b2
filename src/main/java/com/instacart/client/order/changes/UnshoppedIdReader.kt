/*
 * Reads one unshopped item ID from a list entry as a custom ID scalar; the cast throws if the
 * value is not a String.
 */
package com.instacart.client.order.changes

import com.apollographql.apollo.api.internal.ResponseReader
import com.instacart.client.graphql.core.type.CustomType

internal object UnshoppedIdReader: (ResponseReader.ListItemReader) -> String {
  override fun invoke(reader: ResponseReader.ListItemReader): String {
    return reader.readCustomType(CustomType.ID) as String
  }
}
