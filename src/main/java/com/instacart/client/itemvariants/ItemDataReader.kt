/*
 * Wraps ItemData.invoke as a Function1 so that readFragment calls, such as the one in ItemReader,
 * can take it.
 */
package com.instacart.client.itemvariants

import com.apollographql.apollo.api.internal.ResponseReader
import com.instacart.client.graphql.item.fragment.ItemData

internal object ItemDataReader : Function1<ResponseReader, ItemData> {
  override fun invoke(reader: ResponseReader): ItemData {
    return ItemData.invoke(reader)
  }
}
