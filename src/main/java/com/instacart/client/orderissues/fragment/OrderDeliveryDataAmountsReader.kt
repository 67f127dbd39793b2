/*
 * Stateless singleton that adapts OrderDeliveryDataAmounts' companion invoke to the Function1
 * shape reader calls expect.
 */
package com.instacart.client.orderissues.fragment

import com.apollographql.apollo.api.internal.ResponseReader

internal object OrderDeliveryDataAmountsReader : Function1<ResponseReader, OrderDeliveryDataAmounts> {

  override fun invoke(reader: ResponseReader): OrderDeliveryDataAmounts {
    return OrderDeliveryDataAmounts.invoke(reader)
  }
}
