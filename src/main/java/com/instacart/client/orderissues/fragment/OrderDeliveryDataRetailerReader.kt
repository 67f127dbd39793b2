/*
 * Stateless singleton that forwards a reader to OrderDeliveryDataRetailer's companion invoke, in
 * the Function1 shape callers expect.
 */
package com.instacart.client.orderissues.fragment

import com.apollographql.apollo.api.internal.ResponseReader

internal object OrderDeliveryDataRetailerReader : Function1<ResponseReader, OrderDeliveryDataRetailer> {

  override fun invoke(reader: ResponseReader): OrderDeliveryDataRetailer {
    return OrderDeliveryDataRetailer.invoke(reader)
  }
}
