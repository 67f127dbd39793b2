/*
 * Stateless singleton that readObject uses for the currentItem field; it forwards to
 * OrderDeliveryDataCurrentItem's companion invoke.
 */
package com.instacart.client.orderissues.fragment

import com.apollographql.apollo.api.internal.ResponseReader

internal object OrderDeliveryDataOrderItemCurrentItemReader : Function1<ResponseReader, OrderDeliveryDataCurrentItem> {

  override fun invoke(reader: ResponseReader): OrderDeliveryDataCurrentItem {
    return OrderDeliveryDataCurrentItem.invoke(reader)
  }
}
