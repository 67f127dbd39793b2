/*
 * Builds an Actions value from a response reader by reading each entry of Actions.RESPONSE_FIELDS
 * in index order. OrderSatisfactionReader calls it for its nullable actions object.
 */
package com.instacart.client.ordersatisfaction

import com.apollographql.apollo.api.internal.ResponseReader

internal object ActionsReader : Function1<ResponseReader, OrderSatisfactionQuery.Actions> {
	/**
	 * Only __typename is required, and a missing value throws through !!. Each tracking event name
	 * stays null when the response leaves it out.
	 */
	override fun invoke(reader: ResponseReader): OrderSatisfactionQuery.Actions = OrderSatisfactionQuery.Actions(
			__typename = reader.readString(OrderSatisfactionQuery.Actions.RESPONSE_FIELDS[0])!!,
			cancelPopupTrackingEventName = reader.readString(OrderSatisfactionQuery.Actions.RESPONSE_FIELDS[1]),
			clickShopperRatingTrackingEventName = reader.readString(OrderSatisfactionQuery.Actions.RESPONSE_FIELDS[2]),
			flowCompleteTrackingEventName = reader.readString(OrderSatisfactionQuery.Actions.RESPONSE_FIELDS[3]),
			flowStartTrackingEventName = reader.readString(OrderSatisfactionQuery.Actions.RESPONSE_FIELDS[4]),
			viewRateExperienceTrackingEventName = reader.readString(OrderSatisfactionQuery.Actions.RESPONSE_FIELDS[5])
	)
}
