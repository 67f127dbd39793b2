/*
 * Reads an OrderSatisfaction from a response reader. __typename and id are required and throw on
 * null. Actions, deliveryInfo and highlights are each read as nested objects through their own
 * reader lambdas, and each may be null. Reads follow RESPONSE_FIELDS index order from 0 to 4, the
 * same order OrderSatisfactionMarshaller writes in.
 */
package com.instacart.client.ordersatisfaction

import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.internal.ResponseReader
import com.instacart.client.ordersatisfaction.OrderSatisfactionHighlightsQuery.Actions
import com.instacart.client.ordersatisfaction.OrderSatisfactionHighlightsQuery.DeliveryInfo
import com.instacart.client.ordersatisfaction.OrderSatisfactionHighlightsQuery.Highlights
import com.instacart.client.ordersatisfaction.OrderSatisfactionHighlightsQuery.OrderSatisfaction

/**
 * The id is read as a custom scalar typed as String. The cast of entry 1 to CustomTypeField throws
 * if that entry is declared as any other field kind.
 */
internal val ViewLayoutOrderSatisfactionReader:
    Function1<ResponseReader, OrderSatisfactionHighlightsQuery.OrderSatisfaction> = { reader ->
  val `__typename`: String = reader.readString(OrderSatisfaction.RESPONSE_FIELDS[0])!!
  val id: String = reader.readCustomType<String>(OrderSatisfaction.RESPONSE_FIELDS[1] as ResponseField.CustomTypeField)!!
  val actions: Actions? = reader.readObject<Actions>(OrderSatisfaction.RESPONSE_FIELDS[2]) { reader ->
    OrderSatisfactionActionsReader(reader)
  }
  val deliveryInfo: DeliveryInfo? = reader.readObject<DeliveryInfo>(OrderSatisfaction.RESPONSE_FIELDS[3]) { reader ->
    OrderSatisfactionDeliveryInfoReader(reader)
  }
  val highlights: Highlights? = reader.readObject<Highlights>(OrderSatisfaction.RESPONSE_FIELDS[4]) { reader ->
    OrderSatisfactionHighlightsReader(reader)
  }

  OrderSatisfaction(
      `__typename` = `__typename`,
      id = id,
      actions = actions,
      deliveryInfo = deliveryInfo,
      highlights = highlights
  )
}
