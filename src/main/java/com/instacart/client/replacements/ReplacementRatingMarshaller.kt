/*
 * Serializes a ReplacementsQuery.ReplacementRating into a ResponseWriter as ten strings, each
 * written to the RESPONSE_FIELDS slot from which OrderSatisfactionReplacementRatingReader reads
 * it.
 */
package com.instacart.client.replacements

import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseWriter

class ReplacementRatingMarshaller(val rating: ReplacementsQuery.ReplacementRating): ResponseFieldMarshaller {
  override fun marshal(writer: ResponseWriter) = writer.run {
    // The order of properties across slots must match the reader's constructor order, or a write
    // followed by a read would move values between properties.
    writeString(ReplacementsQuery.ReplacementRating.RESPONSE_FIELDS[0], rating.__typename)
    writeString(ReplacementsQuery.ReplacementRating.RESPONSE_FIELDS[1], rating.buttonContinueString)
    writeString(ReplacementsQuery.ReplacementRating.RESPONSE_FIELDS[2], rating.buttonSkipString)
    writeString(ReplacementsQuery.ReplacementRating.RESPONSE_FIELDS[3], rating.orderedSubtitleString)
    writeString(ReplacementsQuery.ReplacementRating.RESPONSE_FIELDS[4], rating.replacedSubtitleString)
    writeString(ReplacementsQuery.ReplacementRating.RESPONSE_FIELDS[5], rating.subtitleString)
    // Slots 6 to 9 hold the properties that the reader leaves nullable, so writeString may receive
    // null from here on.
    writeString(ReplacementsQuery.ReplacementRating.RESPONSE_FIELDS[6], rating.clickReplacementThumbTrackingEventName)
    writeString(ReplacementsQuery.ReplacementRating.RESPONSE_FIELDS[7], rating.skipReplacementRatingClickTrackingEventName)
    writeString(ReplacementsQuery.ReplacementRating.RESPONSE_FIELDS[8], rating.submitReplacementRatingTrackingEventName)
    writeString(ReplacementsQuery.ReplacementRating.RESPONSE_FIELDS[9], rating.viewReplacedItemsTrackingEventName)
  }
}
