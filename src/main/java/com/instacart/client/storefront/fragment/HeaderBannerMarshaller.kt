/*
 * Writes a HeaderBanner through an Apollo ResponseWriter, one field at a time, in the index order
 * that HeaderBanner.RESPONSE_FIELDS declares.
 */
package com.instacart.client.storefront.fragment

import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseWriter

class HeaderBannerMarshaller(private val headerBanner: HeaderBanner) : ResponseFieldMarshaller {
    override fun marshal(writer: ResponseWriter) {
        writer.writeString(HeaderBanner.RESPONSE_FIELDS[0], headerBanner.__typename)
        // Index 1 is declared as an ID custom type, so it must be cast to CustomTypeField before
        // it can be passed to writeCustom.
        writer.writeCustom(HeaderBanner.RESPONSE_FIELDS[1] as ResponseField.CustomTypeField, headerBanner.id)
        writer.writeString(HeaderBanner.RESPONSE_FIELDS[2], headerBanner.tagline)
        writer.writeString(HeaderBanner.RESPONSE_FIELDS[3], headerBanner.taglineColorHex)
        writer.writeString(HeaderBanner.RESPONSE_FIELDS[4], headerBanner.title)
        writer.writeString(HeaderBanner.RESPONSE_FIELDS[5], headerBanner.titleColorHex)
        // The nested object is delegated to ViewSectionMarshaller, which writes its two fields.
        writer.writeObject(HeaderBanner.RESPONSE_FIELDS[6], ViewSectionMarshaller(headerBanner.viewSection))
    }
}
