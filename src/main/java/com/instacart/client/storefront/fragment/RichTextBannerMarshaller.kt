/*
 * Serializes a RichTextBanner through a ResponseWriter, writing each field under the same
 * RESPONSE_FIELDS index that invoke reads it from, and handing the two child objects to their own
 * marshallers.
 */
package com.instacart.client.storefront.fragment

import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseWriter

class RichTextBannerMarshaller(
    private val banner: RichTextBanner
) : ResponseFieldMarshaller {

    override fun marshal(writer: ResponseWriter) {
        writer.writeString(RichTextBanner.RESPONSE_FIELDS[0], banner.__typename)
        // id is the ID custom type, so it needs the CustomTypeField cast, just as invoke uses when
        // reading it.
        writer.writeCustom(RichTextBanner.RESPONSE_FIELDS[1] as ResponseField.CustomTypeField, banner.id)
        writer.writeString(RichTextBanner.RESPONSE_FIELDS[2], banner.backgroundColorHex)
        writer.writeString(RichTextBanner.RESPONSE_FIELDS[3], banner.richText)
        writer.writeString(RichTextBanner.RESPONSE_FIELDS[4], banner.richTextColorHex)
        writer.writeString(RichTextBanner.RESPONSE_FIELDS[5], banner.title)
        writer.writeString(RichTextBanner.RESPONSE_FIELDS[6], banner.titleColorHex)
        writer.writeString(RichTextBanner.RESPONSE_FIELDS[7], banner.cta)
        writer.writeString(RichTextBanner.RESPONSE_FIELDS[8], banner.ctaColorHex)
        // A null ctaAction hands writeObject a null marshaller instead of building a
        // CtaActionMarshaller.
        writer.writeObject(
            RichTextBanner.RESPONSE_FIELDS[9],
            banner.ctaAction?.let { ctaAction ->
                CtaActionMarshaller(ctaAction)
            }
        )
        writer.writeObject(RichTextBanner.RESPONSE_FIELDS[10], ViewSectionMarshaller(banner.viewSection))
    }
}
