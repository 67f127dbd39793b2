/*
 * Builds a ViewSection for a cross-retailer search term from five response fields. There are two
 * required strings, a required thumbnail image parsed by ViewSectionThumbnailImageReader, a
 * required tracking-properties map read as a custom scalar, and an optional click-tracking event
 * parsed by ViewSectionClickTrackingEventReader. CrossRetailerSearchTermReader calls this reader
 * and wraps the result in its autosuggestion.
 */
package com.instacart.client.autosuggest.fragment

import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.internal.ResponseReader
import com.instacart.client.apollo.ICGraphQLMapWrapper
import com.instacart.client.autosuggest.fragment.AutosuggestSearchCrossRetailer.ClickTrackingEvent
import com.instacart.client.autosuggest.fragment.AutosuggestSearchCrossRetailer.ThumbnailImage
import com.instacart.client.autosuggest.fragment.AutosuggestSearchCrossRetailer.ViewSection

@Suppress("UNCHECKED_CAST", "PLATFORM_CLASS_MAPPED_TO_KOTLIN")
internal object CrossRetailerSearchTermViewSectionReader : Function1<ResponseReader, ViewSection> {
  override operator fun invoke(reader: ResponseReader): ViewSection {
    // Fields are read by index into RESPONSE_FIELDS, so the order here must match that array; a
    // missing __typename or textString fails at once through !!.
    val __typename = reader.readString(ViewSection.RESPONSE_FIELDS[0])!!
    val textString = reader.readString(ViewSection.RESPONSE_FIELDS[1])!!
    val thumbnailImage = reader.readObject<ThumbnailImage>(ViewSection.RESPONSE_FIELDS[2])
    { reader ->
       ViewSectionThumbnailImageReader(reader)
    }!!
    
    // readCustomType takes only a CustomTypeField, so the entry at index 3 has to be cast; if that
    // entry is declared as another field kind, the cast throws a ClassCastException.
    val trackingProperties = reader.readCustomType<ICGraphQLMapWrapper>(ViewSection.RESPONSE_FIELDS[3] as
        ResponseField.CustomTypeField)!!
    // This read has no !!, so a null or absent click-tracking event produces a ViewSection whose
    // clickTrackingEvent is null.
    val clickTrackingEvent = reader.readObject<ClickTrackingEvent>(ViewSection.RESPONSE_FIELDS[4])
    { reader ->
       ViewSectionClickTrackingEventReader(reader)
    }
    
    return ViewSection(
      __typename = __typename,
      textString = textString,
      thumbnailImage = thumbnailImage,
      trackingProperties = trackingProperties,
      clickTrackingEvent = clickTrackingEvent
    )
  }
}
