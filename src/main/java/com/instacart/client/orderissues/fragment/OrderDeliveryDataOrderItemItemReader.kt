/*
 * Stateless singleton that readObject uses for the item field, building OrderDeliveryDataItem
 * through its companion invoke.
 */
package com.instacart.client.orderissues.fragment

import com.apollographql.apollo.api.internal.ResponseReader

internal object OrderDeliveryDataOrderItemItemReader : Function1<ResponseReader, OrderDeliveryDataItem> {

  override fun invoke(reader: ResponseReader): OrderDeliveryDataItem {
    return OrderDeliveryDataItem.invoke(reader)
  }
}
