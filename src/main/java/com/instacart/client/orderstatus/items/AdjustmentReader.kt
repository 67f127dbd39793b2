/*
 * List-item reader that reads each element as an ID custom scalar and returns it as a String.
 */
package com.instacart.client.orderstatus.items

import com.apollographql.apollo.api.internal.ResponseReader
import com.instacart.client.graphql.core.type.CustomType

internal object AdjustmentReader : Function1<ResponseReader.ListItemReader, String> {
  override fun invoke(reader: ResponseReader.ListItemReader): String = reader.readCustomType<String>(CustomType.ID)
}
