/*
 * Writes a PrimaryImage back through an Apollo ResponseWriter, field by field in RESPONSE_FIELDS
 * order. The resizedUrl field descriptor carries its width and height arguments.
 */
package com.instacart.client.orderissues.fragment

import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseWriter
import com.instacart.client.orderissues.fragment.ItemData.PrimaryImage

class PrimaryImageMarshaller(
    private val primaryImage: PrimaryImage
) : ResponseFieldMarshaller {
    override fun marshal(writer: ResponseWriter) : Unit = writer.run {
        val RESPONSE_FIELDS = PrimaryImage.RESPONSE_FIELDS
        writeString(RESPONSE_FIELDS[0], primaryImage.__typename)
        writeString(RESPONSE_FIELDS[1], primaryImage.url)
        writeString(RESPONSE_FIELDS[2], primaryImage.resizedUrl)
    }
}
