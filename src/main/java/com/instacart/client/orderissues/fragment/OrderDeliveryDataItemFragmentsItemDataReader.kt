/*
 * Stateless singleton used by readFragment to build ItemData from the item's reader via ItemData's
 * companion invoke.
 */
package com.instacart.client.orderissues.fragment

import com.apollographql.apollo.api.internal.ResponseReader

internal object OrderDeliveryDataItemFragmentsItemDataReader : Function1<ResponseReader, ItemData> {

  override fun invoke(reader: ResponseReader): ItemData {
    return ItemData.invoke(reader)
  }
}
