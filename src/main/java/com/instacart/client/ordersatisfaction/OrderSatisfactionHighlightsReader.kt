package com.instacart.client.ordersatisfaction

import com.apollographql.apollo.api.internal.ResponseReader
import com.instacart.client.ordersatisfaction.OrderSatisfactionHighlightsQuery.Highlights

/**
 * Builds Highlights; indices 0 through 6 are required and throw on null, while the three tracking
 * event names (7 through 9) may be absent. Field order must stay aligned with
 * RESPONSE_FIELDS.
 */
internal val OrderSatisfactionHighlightsReader:
    Function1<ResponseReader, OrderSatisfactionHighlightsQuery.Highlights> = { reader ->
  val `__typename`: String = reader.readString(Highlights.RESPONSE_FIELDS[0])!!
  val buttonContinueString: String = reader.readString(Highlights.RESPONSE_FIELDS[1])!!
  val buttonSkipString: String = reader.readString(Highlights.RESPONSE_FIELDS[2])!!
  val subtitleString: String = reader.readString(Highlights.RESPONSE_FIELDS[3])!!
  val thankYouPlaceholderString: String = reader.readString(Highlights.RESPONSE_FIELDS[4])!!
  val thankYouTitleString: String = reader.readString(Highlights.RESPONSE_FIELDS[5])!!
  val titleString: String = reader.readString(Highlights.RESPONSE_FIELDS[6])!!
  val addCommentShopperTrackingEventName: String? = reader.readString(Highlights.RESPONSE_FIELDS[7])
  val clickComplimentTrackingEventName: String? = reader.readString(Highlights.RESPONSE_FIELDS[8])
  val submitCommentShopperTrackingEventName: String? = reader.readString(Highlights.RESPONSE_FIELDS[9])

  Highlights(
      `__typename` = `__typename`,
      buttonContinueString = buttonContinueString,
      buttonSkipString = buttonSkipString,
      subtitleString = subtitleString,
      thankYouPlaceholderString = thankYouPlaceholderString,
      thankYouTitleString = thankYouTitleString,
      titleString = titleString,
      addCommentShopperTrackingEventName = addCommentShopperTrackingEventName,
      clickComplimentTrackingEventName = clickComplimentTrackingEventName,
      submitCommentShopperTrackingEventName = submitCommentShopperTrackingEventName
  )
}
