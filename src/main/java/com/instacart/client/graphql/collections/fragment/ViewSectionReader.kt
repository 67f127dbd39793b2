/*
 * Builds a ViewSection from a response reader, reading its eleven fields by index from
 * ViewSection.RESPONSE_FIELDS in array order and passing them to the constructor by name. Three
 * values are asserted with !!: __typename, trackingProperties and mobileHeaderImage, so a null for
 * any of them throws. Every other field is a nullable string passed through as read. For example,
 * a missing clickTrackingEventName gives null rather than an error.
 */
package com.instacart.client.graphql.collections.fragment

import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.internal.ResponseReader
import com.instacart.client.apollo.ICGraphQLMapWrapper

internal object ViewSectionReader : Function1<ResponseReader, HeroBanner.ViewSection> {
  override operator fun invoke(reader: ResponseReader): HeroBanner.ViewSection {
    val `__typename` = reader.readString(HeroBanner.ViewSection.RESPONSE_FIELDS[0])!!
    val firstPixelTrackingEventName = reader.readString(HeroBanner.ViewSection.RESPONSE_FIELDS[1])
    val viewableTrackingEventName = reader.readString(HeroBanner.ViewSection.RESPONSE_FIELDS[2])
    val clickTrackingEventName = reader.readString(HeroBanner.ViewSection.RESPONSE_FIELDS[3])
    val viewTrackingEventName = reader.readString(HeroBanner.ViewSection.RESPONSE_FIELDS[4])
    val loadTrackingEventName = reader.readString(HeroBanner.ViewSection.RESPONSE_FIELDS[5])
    // Index 6 is declared with forCustomType, so the cast to CustomTypeField holds; the reader
    // decodes the JSON value as an ICGraphQLMapWrapper.
    val trackingProperties = reader.readCustomType<ICGraphQLMapWrapper>(HeroBanner.ViewSection.RESPONSE_FIELDS[6] as ResponseField.CustomTypeField)!!
    // The nested image object is parsed by MobileHeaderImageReader, which in turn reads the
    // ImageModel fragment.
    val mobileHeaderImage = reader.readObject<HeroBanner.MobileHeaderImage>(HeroBanner.ViewSection.RESPONSE_FIELDS[7], MobileHeaderImageReader)!!
    val disclaimerLabelString = reader.readString(HeroBanner.ViewSection.RESPONSE_FIELDS[8])
    val trackedCreativeTrackingEventName = reader.readString(HeroBanner.ViewSection.RESPONSE_FIELDS[9])
    val beginToRenderCreativeTrackingEventName = reader.readString(HeroBanner.ViewSection.RESPONSE_FIELDS[10])
    return HeroBanner.ViewSection(
      __typename = `__typename`,
      firstPixelTrackingEventName = firstPixelTrackingEventName,
      viewableTrackingEventName = viewableTrackingEventName,
      clickTrackingEventName = clickTrackingEventName,
      viewTrackingEventName = viewTrackingEventName,
      loadTrackingEventName = loadTrackingEventName,
      trackingProperties = trackingProperties,
      mobileHeaderImage = mobileHeaderImage,
      disclaimerLabelString = disclaimerLabelString,
      trackedCreativeTrackingEventName = trackedCreativeTrackingEventName,
      beginToRenderCreativeTrackingEventName = beginToRenderCreativeTrackingEventName
    )
  }
}
