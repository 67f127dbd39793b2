/*
 * Writes a DeliveryEta back to an Apollo ResponseWriter, one field per entry of
 * DeliveryEta.RESPONSE_FIELDS in index order.
 */
package com.instacart.client.authv4.onboarding.retailerchooser.fragment

import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseWriter
import com.instacart.client.authv4.onboarding.retailerchooser.fragment.RetailerServicesData.DeliveryEta

class DeliveryEtaMarshaller(private val eta: DeliveryEta) : ResponseFieldMarshaller {
    override fun marshal(writer: ResponseWriter) {
        writer.writeString(DeliveryEta.RESPONSE_FIELDS[0], eta.__typename)
        writer.writeString(DeliveryEta.RESPONSE_FIELDS[1], eta.iconVariant)
        writer.writeString(DeliveryEta.RESPONSE_FIELDS[2], eta.etaVariant)
        // The enum is written as its rawValue string, the same string form the reader turns back
        // into a ViewColor with safeValueOf.
        writer.writeString(DeliveryEta.RESPONSE_FIELDS[3], eta.textColor.rawValue)
        writer.writeString(DeliveryEta.RESPONSE_FIELDS[4], eta.etaString)
        writer.writeString(DeliveryEta.RESPONSE_FIELDS[5], eta.etaTemplateString)
    }
}
