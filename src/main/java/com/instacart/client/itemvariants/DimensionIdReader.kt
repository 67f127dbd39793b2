/*
 * Reads one string element from a list in an Apollo response, as a reusable function object.
 */
package com.instacart.client.itemvariants

import com.apollographql.apollo.api.internal.ResponseReader

internal object DimensionIdReader : Function1<ResponseReader.ListItemReader, String> {
  override fun invoke(reader: ResponseReader.ListItemReader): String {
    return reader.readString()
  }
}
