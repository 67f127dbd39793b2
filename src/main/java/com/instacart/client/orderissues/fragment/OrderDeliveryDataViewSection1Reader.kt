/*
 * Stateless singleton that forwards a reader to OrderDeliveryDataViewSection1's companion invoke,
 * giving it a Function1 shape for reader calls.
 */
package com.instacart.client.orderissues.fragment

import com.apollographql.apollo.api.internal.ResponseReader

internal object OrderDeliveryDataViewSection1Reader : Function1<ResponseReader, OrderDeliveryDataViewSection1> {

  override fun invoke(reader: ResponseReader): OrderDeliveryDataViewSection1 {
    return OrderDeliveryDataViewSection1.invoke(reader)
  }
}
