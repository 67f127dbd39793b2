/*
 * Writes a ViewLayout as its typename followed by a nested OrderStatus object. The nested object
 * is written by OrderStatusMarshaller, the write-side counterpart of OrderStatusReader.
 */
package com.instacart.client.orderstatus

import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseWriter
import com.instacart.client.orderstatus.DeliveryTotalQuery.ViewLayout

class ViewLayoutMarshaller(
  private val layout: ViewLayout
) : ResponseFieldMarshaller {

  override fun marshal(writer: ResponseWriter) {
    val responseFields = ViewLayout.RESPONSE_FIELDS
    writer.writeString(responseFields[0], layout.__typename)
    // orderStatus is used without a null check, so an OrderStatusMarshaller is built on every
    // call.
    writer.writeObject(
      responseFields[1], layout.orderStatus
        .let {
          OrderStatusMarshaller(it)
        }
    )
  }
}
