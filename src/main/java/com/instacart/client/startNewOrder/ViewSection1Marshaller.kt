/*
 * Writes a retailer's ViewSection1 as its typename and then its logo image. The image goes to
 * LogoImageMarshaller, so the ImageModel fragment fields are emitted inside that object.
 */
package com.instacart.client.startNewOrder

import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseWriter
import com.instacart.client.startNewOrder.StoresOpenLateQuery.ViewSection1

class ViewSection1Marshaller(
    private val section: ViewSection1
) : ResponseFieldMarshaller {
    override fun marshal(writer: ResponseWriter) {
        writer.writeString(ViewSection1.RESPONSE_FIELDS[0], section.__typename)
        writer.writeObject(ViewSection1.RESPONSE_FIELDS[1], LogoImageMarshaller(section.logoImage))
    }
}
