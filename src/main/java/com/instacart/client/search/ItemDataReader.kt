/*
 * Wraps the ItemData fragment constructor as a Function1, so it can serve as a reader callback.
 */
package com.instacart.client.search

import com.apollographql.apollo.api.internal.ResponseReader
import com.instacart.client.graphql.item.fragment.ItemData

internal object ItemDataReader : Function1<ResponseReader, ItemData> {
  override fun invoke(reader: ResponseReader): ItemData {
    return ItemData(reader)
  }
}
