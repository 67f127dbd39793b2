package com.instacart.client.ordersatisfaction

import com.apollographql.apollo.api.internal.ResponseReader
import com.instacart.client.ordersatisfaction.OrderSatisfactionHighlightsQuery.DeliveryInfo

/**
 * Builds DeliveryInfo; both __typename and the title string are required, and a null for
 * either throws at the !! rather than yielding a partial object.
 */
internal val OrderSatisfactionDeliveryInfoReader:
    Function1<ResponseReader, OrderSatisfactionHighlightsQuery.DeliveryInfo> = { reader ->
  val `__typename`: String = reader.readString(DeliveryInfo.RESPONSE_FIELDS[0])!!
  val titleString: String = reader.readString(DeliveryInfo.RESPONSE_FIELDS[1])!!

  DeliveryInfo(
      `__typename` = `__typename`,
      titleString = titleString
  )
}
