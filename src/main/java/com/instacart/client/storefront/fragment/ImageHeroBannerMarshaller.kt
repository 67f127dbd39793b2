/*
 * Writes an ImageHeroBanner to an Apollo ResponseWriter field by field, in RESPONSE_FIELDS order,
 * and hands nested objects to their own marshallers.
 */
package com.instacart.client.storefront.fragment

import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseWriter

class ImageHeroBannerMarshaller(
    private val imageHeroBanner: ImageHeroBanner
) : ResponseFieldMarshaller {
    override fun marshal(writer: ResponseWriter) {
        val fields = ImageHeroBanner.RESPONSE_FIELDS
        writer.writeString(fields[0], imageHeroBanner.__typename)
        // Index 1 is declared with forCustomType, so the cast to CustomTypeField succeeds.
        writer.writeCustom(fields[1] as ResponseField.CustomTypeField, imageHeroBanner.id)
        // A null ctaAction writes a null object; otherwise CtaActionMarshaller writes its
        // contents.
        writer.writeObject(fields[2], imageHeroBanner.ctaAction?.let { ctaAction ->
            CtaActionMarshaller(ctaAction)
        })
        writer.writeString(fields[3], imageHeroBanner.imageUrl)
        writer.writeString(fields[4], imageHeroBanner.imageAltText)
        writer.writeString(fields[5], imageHeroBanner.imageMobileUrl)
        writer.writeString(fields[6], imageHeroBanner.backgroundColorHex)
        // viewSection is non-null, so this field is written on every call.
        writer.writeObject(fields[7], ViewSectionMarshaller(imageHeroBanner.viewSection))
    }
}
