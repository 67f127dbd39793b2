/*
 * Builds the root ViewLayout from a response reader for the query's response mapper.
 */
package com.instacart.client.ordersatisfaction

import com.apollographql.apollo.api.internal.ResponseReader

internal object ViewLayoutReader : Function1<ResponseReader, OrderSatisfactionQuery.ViewLayout> {
	override fun invoke(reader: ResponseReader): OrderSatisfactionQuery.ViewLayout = OrderSatisfactionQuery.ViewLayout(
			__typename = reader.readString(OrderSatisfactionQuery.ViewLayout.RESPONSE_FIELDS[0])!!,
			orderSatisfaction = reader.readObject<OrderSatisfactionQuery.OrderSatisfaction>(OrderSatisfactionQuery.ViewLayout.RESPONSE_FIELDS[1]) { reader ->
          OrderSatisfactionReader.invoke(reader)
      }!!
	)
}
