/*
 * Reads a SearchQuery.ZeroResult from a response reader in RESPONSE_FIELDS order, from index 0 to
 * 10. It passes the primary image and the two tracking events to their own readers and decodes the
 * tracking properties as an ICGraphQLMapWrapper custom type.
 */
package com.instacart.client.search

import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.internal.ResponseReader
import com.instacart.client.apollo.ICGraphQLMapWrapper

internal object ZeroResultReader : Function1<ResponseReader, SearchQuery.ZeroResult> {
  override fun invoke(reader: ResponseReader): SearchQuery.ZeroResult {
    val __typename = reader.readString(SearchQuery.ZeroResult.RESPONSE_FIELDS[0])!!
    val title = reader.readString(SearchQuery.ZeroResult.RESPONSE_FIELDS[1])!!
    // The type name, title, subtitle, primary image, button label and tracking properties are
    // required: each of those reads ends in !! and throws on null, while the caption, subtitle
    // color and button name may be null.
    val subtitle = reader.readString(SearchQuery.ZeroResult.RESPONSE_FIELDS[2])!!
    val caption = reader.readString(SearchQuery.ZeroResult.RESPONSE_FIELDS[3])
    val subtitleTextColor = reader.readString(SearchQuery.ZeroResult.RESPONSE_FIELDS[4])
    val primaryImage = reader.readObject<SearchQuery.PrimaryImage>(SearchQuery.ZeroResult.RESPONSE_FIELDS[5], PrimaryImageReader)!!
    val buttonLabel = reader.readString(SearchQuery.ZeroResult.RESPONSE_FIELDS[6])!!
    val buttonName = reader.readString(SearchQuery.ZeroResult.RESPONSE_FIELDS[7])
    // Tracking events here use the unsuffixed ClickTrackingEventReader and ViewTrackingEventReader,
    // not the PickupLocationCta readers of ClickTrackingEvent1 and ViewTrackingEvent1.
    val clickTrackingEvent = reader.readObject<SearchQuery.ClickTrackingEvent>(SearchQuery.ZeroResult.RESPONSE_FIELDS[8], ClickTrackingEventReader)
    // Either tracking event may be absent; both are passed to the constructor as read.
    val viewTrackingEvent = reader.readObject<SearchQuery.ViewTrackingEvent>(SearchQuery.ZeroResult.RESPONSE_FIELDS[9], ViewTrackingEventReader)
    // The field must be cast to CustomTypeField for readCustomType, and the cast throws if index
    // 10 is another kind of field.
    val trackingProperties = reader.readCustomType<ICGraphQLMapWrapper>(SearchQuery.ZeroResult.RESPONSE_FIELDS[10] as
        ResponseField.CustomTypeField)!!
    return SearchQuery.ZeroResult(
        __typename, title, subtitle, caption, subtitleTextColor, primaryImage, buttonLabel,
        buttonName, clickTrackingEvent, viewTrackingEvent, trackingProperties)
  }
}
