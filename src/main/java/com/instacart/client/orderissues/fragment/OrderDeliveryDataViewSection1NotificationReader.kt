/*
 * Stateless singleton used by readObject for the optional notification field, forwarding to
 * OrderDeliveryDataNotification's companion invoke.
 */
package com.instacart.client.orderissues.fragment

import com.apollographql.apollo.api.internal.ResponseReader

internal object OrderDeliveryDataViewSection1NotificationReader : Function1<ResponseReader, OrderDeliveryDataNotification> {

  override fun invoke(reader: ResponseReader): OrderDeliveryDataNotification {
    return OrderDeliveryDataNotification.invoke(reader)
  }
}
