/*
 * Writes a ViewSection's typename and, when present, its delivery estimate to a ResponseWriter.
 */
package com.instacart.client.authv4.onboarding.retailerchooser.fragment

import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseWriter
import com.instacart.client.authv4.onboarding.retailerchooser.fragment.RetailerServicesData.ViewSection

class ViewSectionMarshaller(private val section: ViewSection) : ResponseFieldMarshaller {
    override fun marshal(writer: ResponseWriter) {
        writer.writeString(ViewSection.RESPONSE_FIELDS[0], section.__typename)
        // A null deliveryEta passes a null marshaller, so the object is written as null.
        writer.writeObject(ViewSection.RESPONSE_FIELDS[1], section.deliveryEta?.let { DeliveryEtaMarshaller(it) })
    }
}
