/*
 * Builds a DeliveryQuery.Actions1 from an Apollo ResponseReader, turning one string list into
 * OrdersOrderAction values and one object list into ForbiddenAction instances.
 */
package com.instacart.client.orderstatus

import com.apollographql.apollo.api.internal.ResponseReader

object OrderDeliveryActionsReader : Function1<ResponseReader, DeliveryQuery.Actions1> {
  override fun invoke(reader: ResponseReader): DeliveryQuery.Actions1 {
    return reader.run {
      // Arguments follow RESPONSE_FIELDS indices 0 to 3, and only index 3 may be null.
      DeliveryQuery.Actions1(
          readString(DeliveryQuery.Actions1.RESPONSE_FIELDS.get(0))!!,
          readList(DeliveryQuery.Actions1.RESPONSE_FIELDS.get(1), { com.instacart.client.graphql.core.type.OrdersOrderAction.safeValueOf(it.readString()) })!!.map {
            // A null list entry throws here, so the resulting lists hold only non-null elements.
            it!!
          },
          readList(DeliveryQuery.Actions1.RESPONSE_FIELDS.get(2), { it.readObject { r -> DeliveryQuery.ForbiddenAction(r) } })!!.map {
            it!!
          },
          readString(DeliveryQuery.Actions1.RESPONSE_FIELDS.get(3))
      )
    }
  }
}
