/*
 * Builds a SearchQuery.ViewSection4 from one response object. The nested header image is parsed by
 * MobileHeaderImageReader inside a readObject callback, and the tracking properties come from the
 * reader's custom-type adapter as an ICGraphQLMapWrapper.
 */
package com.instacart.client.search

import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.internal.ResponseReader
import com.instacart.client.apollo.ICGraphQLMapWrapper
import com.instacart.client.search.SearchQuery.MobileHeaderImage
import com.instacart.client.search.SearchQuery.ViewSection4
import com.instacart.client.search.SearchQuery.ViewSection4.Companion.RESPONSE_FIELDS

/**
 * Reads RESPONSE_FIELDS 0 to 10 in order into ViewSection4. Only __typename, mobileHeaderImage and
 * trackingProperties are forced with !! and throw when absent; the event names and the
 * disclaimer may be null.
 */
internal object HeroBannerViewSectionReader : Function1<ResponseReader, SearchQuery.ViewSection4> {
  /**
   * The indexes are positional. Each named argument picks the model field, but the index picks the
   * response key, so reordering RESPONSE_FIELDS means moving every read here with it.
   */
  override fun invoke(reader: ResponseReader): SearchQuery.ViewSection4 {
    // The cast on RESPONSE_FIELDS[5] throws ClassCastException before any null check if that entry
    // is not declared as a CustomTypeField.
    return ViewSection4(
        __typename = reader.readString(RESPONSE_FIELDS[0])!!,
        clickTrackingEventName = reader.readString(RESPONSE_FIELDS[1]),
        firstPixelTrackingEventName = reader.readString(RESPONSE_FIELDS[2]),
        mobileHeaderImage = reader.readObject<MobileHeaderImage>(RESPONSE_FIELDS[3]) { reader ->
          MobileHeaderImageReader(reader)
        }!!,
        disclaimerLabelString = reader.readString(RESPONSE_FIELDS[4]),
        trackingProperties = reader.readCustomType<ICGraphQLMapWrapper>(RESPONSE_FIELDS[5] as ResponseField.CustomTypeField)!!,
        viewTrackingEventName = reader.readString(RESPONSE_FIELDS[6]),
        viewableTrackingEventName = reader.readString(RESPONSE_FIELDS[7]),
        loadTrackingEventName = reader.readString(RESPONSE_FIELDS[8]),
        trackedCreativeTrackingEventName = reader.readString(RESPONSE_FIELDS[9]),
        beginToRenderCreativeTrackingEventName = reader.readString(RESPONSE_FIELDS[10])
    )
  }
}
