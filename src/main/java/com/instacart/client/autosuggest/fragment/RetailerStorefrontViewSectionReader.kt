/*
 * Builds the storefront ViewSection1 from five response fields, read in the order of its
 * RESPONSE_FIELDS. It reads __typename and textString as required strings, a required retailer
 * image parsed by ViewSection1RetailerImageReader, a tracking-properties map read as a custom
 * scalar, and an optional click-tracking event parsed by ViewSection1ClickTrackingEventReader. It
 * follows the same steps as CrossRetailerSearchTermViewSectionReader, except that it reads a
 * retailer image where that reader reads a thumbnail.
 */
package com.instacart.client.autosuggest.fragment

import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.internal.ResponseReader
import com.instacart.client.apollo.ICGraphQLMapWrapper
import com.instacart.client.autosuggest.fragment.AutosuggestSearchCrossRetailer.ClickTrackingEvent1
import com.instacart.client.autosuggest.fragment.AutosuggestSearchCrossRetailer.RetailerImage
import com.instacart.client.autosuggest.fragment.AutosuggestSearchCrossRetailer.ViewSection1

@Suppress("UNCHECKED_CAST", "PLATFORM_CLASS_MAPPED_TO_KOTLIN")
internal object RetailerStorefrontViewSectionReader : Function1<ResponseReader, ViewSection1> {
  override operator fun invoke(reader: ResponseReader): ViewSection1 {
    val __typename = reader.readString(ViewSection1.RESPONSE_FIELDS[0])!!
    val textString = reader.readString(ViewSection1.RESPONSE_FIELDS[1])!!
    // The image reader gets a reader scoped to the image object, and a null image throws through
    // !! instead of producing a ViewSection1 without one.
    val retailerImage = reader.readObject<RetailerImage>(ViewSection1.RESPONSE_FIELDS[2])
    { reader ->
       ViewSection1RetailerImageReader(reader)
    }!!
    
    // A null trackingProperties throws through !!, while a null clickTrackingEvent below is allowed.
    val trackingProperties = reader.readCustomType<ICGraphQLMapWrapper>(ViewSection1.RESPONSE_FIELDS[3] as
        ResponseField.CustomTypeField)!!
    val clickTrackingEvent = reader.readObject<ClickTrackingEvent1>(ViewSection1.RESPONSE_FIELDS[4])
    { reader ->
       ViewSection1ClickTrackingEventReader(reader)
    }
    
    // Named arguments tie each value to its constructor parameter, so the constructor does not
    // depend on the order of the reads above.
    return ViewSection1(
      __typename = __typename,
      textString = textString,
      retailerImage = retailerImage,
      trackingProperties = trackingProperties,
      clickTrackingEvent = clickTrackingEvent
    )
  }
}
