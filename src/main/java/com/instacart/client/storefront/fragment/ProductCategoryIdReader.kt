/*
 * Reads a single list element as an Int, which may be null when the element has no value.
 */
package com.instacart.client.storefront.fragment

import com.apollographql.apollo.api.internal.ResponseReader

internal object ProductCategoryIdReader : (ResponseReader.ListItemReader) -> Int? {
  override fun invoke(reader: ResponseReader.ListItemReader) = reader.readInt()
}
