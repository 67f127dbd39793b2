/*
 * Builds an OrderSatisfaction from a response reader for ViewLayoutReader. It hands the nested
 * objects to DeliveryInfoReader and ActionsReader.
 */
package com.instacart.client.ordersatisfaction

import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.internal.ResponseReader

internal object OrderSatisfactionReader : Function1<ResponseReader, OrderSatisfactionQuery.OrderSatisfaction> {
	override fun invoke(reader: ResponseReader): OrderSatisfactionQuery.OrderSatisfaction = OrderSatisfactionQuery.OrderSatisfaction(
			__typename = reader.readString(OrderSatisfactionQuery.OrderSatisfaction.RESPONSE_FIELDS[0])!!,
			id = reader.readCustomType<String>(OrderSatisfactionQuery.OrderSatisfaction.RESPONSE_FIELDS[1] as ResponseField.CustomTypeField)!!,
			deliveryInfo = reader.readObject<OrderSatisfactionQuery.DeliveryInfo>(OrderSatisfactionQuery.OrderSatisfaction.RESPONSE_FIELDS[2]) { reader ->
          DeliveryInfoReader.invoke(reader)
      },
			actions = reader.readObject<OrderSatisfactionQuery.Actions>(OrderSatisfactionQuery.OrderSatisfaction.RESPONSE_FIELDS[3]) { reader ->
          ActionsReader.invoke(reader)
      }
	)
}
