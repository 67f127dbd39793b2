/*
 * Writes an order delivery back into a response writer: first its typename, then the nested view
 * section as an object, then the appeasement list through DeliveryAppeasementsWriter.
 */
package com.instacart.client.appeasement

import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseWriter
import java.util.Objects

class OrderDeliveryMarshaller(
  val delivery: AppeasementQuery.OrderDelivery
) : ResponseFieldMarshaller {
  override fun marshal(writer: ResponseWriter) {
    val resField = AppeasementQuery.OrderDelivery.RESPONSE_FIELDS[0]
    writer.writeString(resField, delivery.__typename)
    val resField1 = AppeasementQuery.OrderDelivery.RESPONSE_FIELDS[1]
    val res = this.delivery.viewSection
    // requireNonNull throws if viewSection is null rather than writing a null object.
    writer.writeObject(resField1, Objects.requireNonNull<AppeasementQuery.ViewSection>(res).marshaller())
    val resField2 = AppeasementQuery.OrderDelivery.RESPONSE_FIELDS[2]
    val res1 = this.delivery.deliveryAppeasements
    // DeliveryAppeasementsWriter writes no items for a null list.
    writer.writeList(resField2, res1, DeliveryAppeasementsWriter)
  }
}
