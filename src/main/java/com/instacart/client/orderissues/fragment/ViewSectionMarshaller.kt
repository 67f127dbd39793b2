/*
 * Writes a ViewSection through an Apollo ResponseWriter in the order of its RESPONSE_FIELDS, and
 * hands the nested primary image to PrimaryImageMarshaller.
 */
package com.instacart.client.orderissues.fragment

import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseWriter
import com.instacart.client.orderissues.fragment.ItemData.ViewSection

class ViewSectionMarshaller(
    private val viewSection: ViewSection
) : ResponseFieldMarshaller {
    override fun marshal(writer: ResponseWriter) : Unit = writer.run {
        val RESPONSE_FIELDS = ViewSection.RESPONSE_FIELDS
        writeString(RESPONSE_FIELDS[0], viewSection.__typename)
        // The image goes out as a nested object written by its own marshaller, not as a string.
        writeObject(RESPONSE_FIELDS[1], PrimaryImageMarshaller(viewSection.primaryImage))
        writeString(RESPONSE_FIELDS[2], viewSection.customerPriceString)
    }
}
