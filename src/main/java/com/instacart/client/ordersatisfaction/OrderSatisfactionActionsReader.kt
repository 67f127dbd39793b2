package com.instacart.client.ordersatisfaction

import com.apollographql.apollo.api.internal.ResponseReader
import com.instacart.client.ordersatisfaction.OrderSatisfactionHighlightsQuery.Actions

/**
 * Builds Actions from a reader; __typename must be present or the !! throws, while the tracking event name
 * may be null.
 */
internal val OrderSatisfactionActionsReader:
    Function1<ResponseReader, OrderSatisfactionHighlightsQuery.Actions> = { reader ->
  val `__typename`: String = reader.readString(Actions.RESPONSE_FIELDS[0])!!
  val flowCompleteTrackingEventName: String? = reader.readString(Actions.RESPONSE_FIELDS[1])

  Actions(
      `__typename` = `__typename`,
      flowCompleteTrackingEventName = flowCompleteTrackingEventName
  )
}
