/*
 * Writes a Banner back into response form, one field per RESPONSE_FIELDS entry. Nested title, icon
 * and tracking objects go through their own marshallers, and the three colour enums are written as
 * their rawValue strings.
 */
package com.instacart.client.expresspickup

import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseWriter

class BannerMarshaller(
  private val banner: ExpressPickupQuery.Banner
) : ResponseFieldMarshaller {
  override fun marshal(writer: ResponseWriter) {
    // Each index must line up with the field's position in Banner.RESPONSE_FIELDS; reordering
    // either side writes values under the wrong keys.
    writer.writeString(ExpressPickupQuery.Banner.RESPONSE_FIELDS[0], banner.__typename)
    // The id is a custom scalar, so its field entry is cast to CustomTypeField for writeCustom;
    // the cast throws if index 1 holds another field kind.
    writer.writeCustom(ExpressPickupQuery.Banner.RESPONSE_FIELDS[1] as
        com.apollographql.apollo.api.ResponseField.CustomTypeField, banner.id)
    writer.writeObject(ExpressPickupQuery.Banner.RESPONSE_FIELDS[2], banner.titleStringFormatted.marshaller())
    writer.writeString(ExpressPickupQuery.Banner.RESPONSE_FIELDS[3], banner.bannerCtaModalVariant)
    writer.writeString(ExpressPickupQuery.Banner.RESPONSE_FIELDS[4], banner.ctaString)
    writer.writeString(ExpressPickupQuery.Banner.RESPONSE_FIELDS[5], banner.backgroundColor.rawValue)
    writer.writeString(ExpressPickupQuery.Banner.RESPONSE_FIELDS[6], banner.titleTextColorHexString)
    writer.writeString(ExpressPickupQuery.Banner.RESPONSE_FIELDS[7], banner.ctaButtonTextColorHexString)
    writer.writeString(ExpressPickupQuery.Banner.RESPONSE_FIELDS[8], banner.ctaButtonBackgroundColor.rawValue)
    writer.writeString(ExpressPickupQuery.Banner.RESPONSE_FIELDS[9], banner.ctaButtonTextColor.rawValue)
    writer.writeObject(ExpressPickupQuery.Banner.RESPONSE_FIELDS[10], banner.iconImage.marshaller())
    // The two tracking events are nullable, so a missing event hands writeObject a null
    // marshaller, while the title and icon marshallers are called without any null check.
    writer.writeObject(ExpressPickupQuery.Banner.RESPONSE_FIELDS[11], banner.viewTrackingEvent?.marshaller())
    writer.writeObject(ExpressPickupQuery.Banner.RESPONSE_FIELDS[12], banner.clickTrackingEvent?.marshaller())
  }
}
