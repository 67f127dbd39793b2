/*
 * Writes an Actions value back out through an Apollo ResponseWriter, one field at a time, using
 * the same RESPONSE_FIELDS entries that ActionsReader reads, so a value written here can be read
 * back by that reader.
 */
package com.instacart.client.ordersatisfaction

import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseWriter

class ActionsMarshaller(
	private val actions: OrderSatisfactionQuery.Actions
) : ResponseFieldMarshaller {
	override fun marshal(writer: ResponseWriter) {
		// The index order must match Actions.RESPONSE_FIELDS. The five tracking names may be null,
		// and a null one is written as null.
		writer.writeString(OrderSatisfactionQuery.Actions.RESPONSE_FIELDS[0], actions.__typename)
		writer.writeString(OrderSatisfactionQuery.Actions.RESPONSE_FIELDS[1], actions.cancelPopupTrackingEventName)
		writer.writeString(OrderSatisfactionQuery.Actions.RESPONSE_FIELDS[2], actions.clickShopperRatingTrackingEventName)
		writer.writeString(OrderSatisfactionQuery.Actions.RESPONSE_FIELDS[3], actions.flowCompleteTrackingEventName)
		writer.writeString(OrderSatisfactionQuery.Actions.RESPONSE_FIELDS[4], actions.flowStartTrackingEventName)
		writer.writeString(OrderSatisfactionQuery.Actions.RESPONSE_FIELDS[5], actions.viewRateExperienceTrackingEventName)
	}
}
