package com.instacart.client.inspiration.feed

import com.apollographql.apollo.api.internal.ResponseReader
import com.instacart.client.inspiration.feed.InspirationFeedQuery.ViewSection1

/**
 * Only the type name is required here; the two event names stay null when the response leaves
 * them out.
 */
internal object ViewSection1Reader : (ResponseReader) -> ViewSection1 {
    /**
     * Field indexes 0 to 2 follow the order of ViewSection1.RESPONSE_FIELDS.
     */
    override fun invoke(reader: ResponseReader): ViewSection1 = ViewSection1(
        __typename = reader.readString(ViewSection1.RESPONSE_FIELDS[0])!!,
        reloadTrackingEventName = reader.readString(ViewSection1.RESPONSE_FIELDS[1]),
        scrollTrackingEventName = reader.readString(ViewSection1.RESPONSE_FIELDS[2])
    )
}
