/*
 * Stateless singleton that adapts OrderDeliveryDataOrderItem's companion invoke to a Function1
 * over ResponseReader.
 */
package com.instacart.client.orderissues.fragment

import com.apollographql.apollo.api.internal.ResponseReader

internal object OrderDeliveryDataOrderItemReader : Function1<ResponseReader, OrderDeliveryDataOrderItem> {

  override fun invoke(reader: ResponseReader): OrderDeliveryDataOrderItem {
    return OrderDeliveryDataOrderItem.invoke(reader)
  }
}
