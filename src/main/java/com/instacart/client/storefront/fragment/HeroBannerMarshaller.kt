/*
 * Writes a HeroBanner back through a ResponseWriter field by field, at the same RESPONSE_FIELDS
 * positions that invoke reads. The nested objects are handed to CtaActionMarshaller and
 * ViewSectionMarshaller.
 */
package com.instacart.client.storefront.fragment

import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseWriter

class HeroBannerMarshaller(
  private val banner: HeroBanner
) : ResponseFieldMarshaller {
  override fun marshal(writer: ResponseWriter) {
    val fields = HeroBanner.RESPONSE_FIELDS
    writer.writeString(fields[0], banner.__typename)
    writer.writeString(fields[1], banner.backgroundColorHex)
    writer.writeString(fields[2], banner.cta)
    // A null ctaAction is written with a null marshaller. Otherwise the argument type picks the
    // HeroBanner.CtaAction constructor of CtaActionMarshaller.
    writer.writeObject(fields[3], banner.ctaAction?.let { CtaActionMarshaller(it) })
    writer.writeString(fields[4], banner.ctaColorHex)
    writer.writeString(fields[5], banner.ctaMobileColorHex)
    // The cast matches the ID custom-type entry at index 6, so the String id is written through
    // the same custom-type path it was read with.
    writer.writeCustom(fields[6] as ResponseField.CustomTypeField, banner.id)
    writer.writeString(fields[7], banner.imageAltText)
    writer.writeString(fields[8], banner.imageMobileUrl)
    writer.writeString(fields[9], banner.imageUrl)
    writer.writeString(fields[10], banner.subTitle)
    writer.writeString(fields[11], banner.subTitleColorHex)
    writer.writeString(fields[12], banner.tagline)
    writer.writeString(fields[13], banner.taglineColorHex)
    writer.writeString(fields[14], banner.title)
    writer.writeString(fields[15], banner.titleColorHex)
    writer.writeBoolean(fields[16], banner.dismissible)
    // viewSection is non-nullable, so it always gets a marshaller.
    writer.writeObject(fields[17], ViewSectionMarshaller(banner.viewSection))
  }
}
