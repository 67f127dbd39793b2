package com.instacart.client.graphql.collections.fragment

import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseWriter

/**
 * Mirror of ViewSectionReader; indexes must stay in step with it.
 */
class HeroBannerViewSectionMarshaller(
  val section: HeroBanner.ViewSection
) : ResponseFieldMarshaller {
  override fun marshal(writer: ResponseWriter) {
    writer.writeString(HeroBanner.ViewSection.RESPONSE_FIELDS[0], section.__typename)
    // Nullable tracking names are written unchanged, including null.
    writer.writeString(HeroBanner.ViewSection.RESPONSE_FIELDS[1], section.firstPixelTrackingEventName)
    writer.writeString(HeroBanner.ViewSection.RESPONSE_FIELDS[2], section.viewableTrackingEventName)
    writer.writeString(HeroBanner.ViewSection.RESPONSE_FIELDS[3], section.clickTrackingEventName)
    writer.writeString(HeroBanner.ViewSection.RESPONSE_FIELDS[4], section.viewTrackingEventName)
    writer.writeString(HeroBanner.ViewSection.RESPONSE_FIELDS[5], section.loadTrackingEventName)
    // Cast needed for writeCustom, as in the reader.
    writer.writeCustom(HeroBanner.ViewSection.RESPONSE_FIELDS[6] as ResponseField.CustomTypeField,
        section.trackingProperties)
    writer.writeObject(HeroBanner.ViewSection.RESPONSE_FIELDS[7], HeroBannerMobileHeaderImageMarshaller(section.mobileHeaderImage))
    writer.writeString(HeroBanner.ViewSection.RESPONSE_FIELDS[8], section.disclaimerLabelString)
    writer.writeString(HeroBanner.ViewSection.RESPONSE_FIELDS[9],
        section.trackedCreativeTrackingEventName)
    writer.writeString(HeroBanner.ViewSection.RESPONSE_FIELDS[10],
        section.beginToRenderCreativeTrackingEventName)
  }
}
