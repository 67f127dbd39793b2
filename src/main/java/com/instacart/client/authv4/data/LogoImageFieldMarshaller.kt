/*
 * Writes a LogoImage's type name, resized URL and alt text into slots 0 to 2 of RESPONSE_FIELDS.
 * Each value must stay paired with the field at the same index.
 */
package com.instacart.client.authv4.data

import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseWriter

class LogoImageFieldMarshaller(private val image: AuthenticateLayoutQuery.LogoImage) :
    ResponseFieldMarshaller {
    override fun marshal(writer: ResponseWriter) {
        val fields = AuthenticateLayoutQuery.LogoImage.RESPONSE_FIELDS
        writer.writeString(fields[0], image.__typename)
        writer.writeString(fields[1], image.resizedUrl)
        writer.writeString(fields[2], image.altText)
    }
}
