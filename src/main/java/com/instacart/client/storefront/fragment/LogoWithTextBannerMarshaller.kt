/*
 * Writes a LogoWithTextBanner back through a ResponseWriter, field by field, using the indices of
 * LogoWithTextBanner.RESPONSE_FIELDS so the output follows the same order invoke reads.
 */
package com.instacart.client.storefront.fragment

import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseWriter

class LogoWithTextBannerMarshaller(
    private val banner: LogoWithTextBanner) : ResponseFieldMarshaller {
    override fun marshal(writer: ResponseWriter) {
        writer.writeString(LogoWithTextBanner.RESPONSE_FIELDS[0], banner.__typename)
        // id is declared with the ID custom type, hence the cast and writeCustom even though the
        // value is a String.
        writer.writeCustom(LogoWithTextBanner.RESPONSE_FIELDS[1] as ResponseField.CustomTypeField, banner.id)
        // A null ctaAction passes a null marshaller, so the field is written as absent.
        writer.writeObject(LogoWithTextBanner.RESPONSE_FIELDS[2], banner.ctaAction?.marshaller())
        writer.writeString(LogoWithTextBanner.RESPONSE_FIELDS[3], banner.ctaColorHex)
        writer.writeString(LogoWithTextBanner.RESPONSE_FIELDS[4], banner.imageUrl)
        writer.writeString(LogoWithTextBanner.RESPONSE_FIELDS[5], banner.imageAltText)
        writer.writeString(LogoWithTextBanner.RESPONSE_FIELDS[6], banner.imageMobileUrl)
        writer.writeString(LogoWithTextBanner.RESPONSE_FIELDS[7], banner.backgroundColorHex)
        writer.writeString(LogoWithTextBanner.RESPONSE_FIELDS[8], banner.subTitle)
        writer.writeString(LogoWithTextBanner.RESPONSE_FIELDS[9], banner.subTitleColorHex)
        writer.writeString(LogoWithTextBanner.RESPONSE_FIELDS[10], banner.title)
        writer.writeString(LogoWithTextBanner.RESPONSE_FIELDS[11], banner.titleColorHex)
        // viewSection is non-null, so a marshaller is always supplied for it.
        writer.writeObject(LogoWithTextBanner.RESPONSE_FIELDS[12], banner.viewSection.marshaller())
    }
}
