/*
 * Reads one string element from a list in an Apollo response, with the same body as
 * DimensionIdReader.
 */
package com.instacart.client.itemvariants

import com.apollographql.apollo.api.internal.ResponseReader

internal object DimensionValueReader : Function1<ResponseReader.ListItemReader, String> {
  override fun invoke(reader: ResponseReader.ListItemReader): String {
    return reader.readString()
  }
}
