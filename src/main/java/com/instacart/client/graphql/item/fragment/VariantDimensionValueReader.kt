/*
 * Reads each element of a variant dimension value list as a plain string, with no conversion.
 */
package com.instacart.client.graphql.item.fragment

import com.apollographql.apollo.api.internal.ResponseReader

internal object VariantDimensionValueReader : (ResponseReader.ListItemReader) -> String {
  override fun invoke(reader: ResponseReader.ListItemReader): String {
    return reader.readString()
  }
}
