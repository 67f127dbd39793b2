/*
 * Writes a Highlights value back into Apollo's response format as ten strings: the typename, the
 * button, subtitle, thank-you and title texts, and three tracking event names. Every value goes
 * through writeString, keyed by its position in RESPONSE_FIELDS.
 */
package com.instacart.client.ordersatisfaction

import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseWriter

class HighlightsMarshaller(
    private val highlights: OrderSatisfactionHighlightsQuery.Highlights
) : ResponseFieldMarshaller {
    override fun marshal(writer: ResponseWriter) {
        // Positions 0 through 9 must line up with RESPONSE_FIELDS. Adding, removing or reordering
        // an entry on either side writes values under the wrong keys.
        val fields = OrderSatisfactionHighlightsQuery.Highlights.RESPONSE_FIELDS
        writer.writeString(fields[0], highlights.__typename)
        writer.writeString(fields[1], highlights.buttonContinueString)
        writer.writeString(fields[2], highlights.buttonSkipString)
        writer.writeString(fields[3], highlights.subtitleString)
        writer.writeString(fields[4], highlights.thankYouPlaceholderString)
        writer.writeString(fields[5], highlights.thankYouTitleString)
        writer.writeString(fields[6], highlights.titleString)
        // Indices 7 to 9 hold tracking event names rather than display text.
        writer.writeString(fields[7], highlights.addCommentShopperTrackingEventName)
        writer.writeString(fields[8], highlights.clickComplimentTrackingEventName)
        writer.writeString(fields[9], highlights.submitCommentShopperTrackingEventName)
    }
}
