/*
 * Builds a DeliveryQuery.OrderStatus from a ResponseReader by reading six fields in
 * RESPONSE_FIELDS index order. Nested objects go either to their DeliveryQuery constructor
 * (General, Totals) or to a dedicated reader object (actions, delivery details, contextual
 * prompt).
 */
package com.instacart.client.orderstatus

import com.apollographql.apollo.api.internal.ResponseReader

internal object OrderStatusReader : Function1<ResponseReader, DeliveryQuery.OrderStatus> {
  /**
   * Only __typename is asserted non-null; general, actions, deliveryDetails, contextualPrompt and
   * totals stay null when the response omits them.
   */
  override operator fun invoke(reader: ResponseReader): DeliveryQuery.OrderStatus = DeliveryQuery.OrderStatus(
    __typename = reader.readString(DeliveryQuery.OrderStatus.RESPONSE_FIELDS[0])!!,
    general = reader.readObject<DeliveryQuery.General>(DeliveryQuery.OrderStatus.RESPONSE_FIELDS[1]) { reader ->
      DeliveryQuery.General(reader)
    },
    actions = reader.readObject<DeliveryQuery.Actions>(DeliveryQuery.OrderStatus.RESPONSE_FIELDS[2]) { reader ->
      OrderStatusActionsReader(reader)
    },
    deliveryDetails = reader.readObject<DeliveryQuery.DeliveryDetails>(DeliveryQuery.OrderStatus.RESPONSE_FIELDS[3]) { reader ->
      OrderStatusDeliveryDetailsReader(reader)
    },
    contextualPrompt = reader.readObject<DeliveryQuery.ContextualPrompt>(DeliveryQuery.OrderStatus.RESPONSE_FIELDS[4]) { reader ->
      OrderStatusContextualPromptReader(reader)
    },
    totals = reader.readObject<DeliveryQuery.Totals>(DeliveryQuery.OrderStatus.RESPONSE_FIELDS[5]) { reader ->
      DeliveryQuery.Totals(reader)
    }
  )
}
