/*
 * Stateless singleton passed to readObject for the total field; it forwards the nested reader to
 * OrderDeliveryDataTotal's companion invoke.
 */
package com.instacart.client.orderissues.fragment

import com.apollographql.apollo.api.internal.ResponseReader

internal object OrderDeliveryDataAmountsTotalReader : Function1<ResponseReader, OrderDeliveryDataTotal> {

  override fun invoke(reader: ResponseReader): OrderDeliveryDataTotal {
    return OrderDeliveryDataTotal.invoke(reader)
  }
}
