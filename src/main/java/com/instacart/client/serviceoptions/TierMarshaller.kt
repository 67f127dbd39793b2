/*
 * Serializes a Tier field by field into a ResponseWriter, indexing RESPONSE_FIELDS from 0 to 6. It
 * writes the typename, the id, three flags and the tracking source, and ends with viewSection
 * written through its own marshaller.
 */
package com.instacart.client.serviceoptions

import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseWriter

class TierMarshaller(
    private val tier: ServiceOptionsQuery.Tier
) : ResponseFieldMarshaller {
    override fun marshal(writer: ResponseWriter) {
        writer.writeString(ServiceOptionsQuery.Tier.RESPONSE_FIELDS[0], tier.__typename)
        // The cast is needed because writeCustom takes a CustomTypeField. It throws
        // ClassCastException if entry 1 is declared as another field kind.
        writer.writeCustom(ServiceOptionsQuery.Tier.RESPONSE_FIELDS[1] as ResponseField.CustomTypeField, tier.serviceOptionId)
        writer.writeBoolean(ServiceOptionsQuery.Tier.RESPONSE_FIELDS[2], tier.isAvailable)
        writer.writeBoolean(ServiceOptionsQuery.Tier.RESPONSE_FIELDS[3], tier.isExpandable)
        writer.writeBoolean(ServiceOptionsQuery.Tier.RESPONSE_FIELDS[4], tier.isPreselected)
        writer.writeString(ServiceOptionsQuery.Tier.RESPONSE_FIELDS[5], tier.trackingEventSource)
        writer.writeObject(ServiceOptionsQuery.Tier.RESPONSE_FIELDS[6], tier.viewSection.marshaller())
    }
}
