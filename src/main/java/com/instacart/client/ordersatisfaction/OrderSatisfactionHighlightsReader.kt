package com.instacart.client.ordersatisfaction

import com.apollographql.apollo.api.internal.ResponseReader
import com.instacart.client.ordersatisfaction.OrderSatisfactionHighlightsQuery.Highlights

/**
 * Builds Highlights; indices 0 through 6 are required and throw on null, while packing, customer
 * feedback and action strings (7 through 9) may be absent. Field order must stay aligned with
 * RESPONSE_FIELDS.
 */
internal val OrderSatisfactionHighlightsReader:
    Function1<ResponseReader, OrderSatisfactionHighlightsQuery.Highlights> = { reader ->
  val `__typename`: String = reader.readString(Highlights.RESPONSE_FIELDS[0])!!
  val backgroundColor: String = reader.readString(Highlights.RESPONSE_FIELDS[1])!!
  val strings: String = reader.readString(Highlights.RESPONSE_FIELDS[2])!!
  val preferenceSetString: String = reader.readString(Highlights.RESPONSE_FIELDS[3])!!
  val deliveryString: String = reader.readString(Highlights.RESPONSE_FIELDS[4])!!
  val deliveryInstructionsString: String = reader.readString(Highlights.RESPONSE_FIELDS[5])!!
  val tipString: String = reader.readString(Highlights.RESPONSE_FIELDS[6])!!
  val packingString: String? = reader.readString(Highlights.RESPONSE_FIELDS[7])
  val customerFeedbackString: String? = reader.readString(Highlights.RESPONSE_FIELDS[8])
  val action: String? = reader.readString(Highlights.RESPONSE_FIELDS[9])

  Highlights(
      `__typename` = `__typename`,
      backgroundColor = backgroundColor,
      strings = strings,
      preferenceSetString = preferenceSetString,
      deliveryString = deliveryString,
      deliveryInstructionsString = deliveryInstructionsString,
      tipString = tipString,
      packingString = packingString,
      customerFeedbackString = customerFeedbackString,
      action = action
  )
}
