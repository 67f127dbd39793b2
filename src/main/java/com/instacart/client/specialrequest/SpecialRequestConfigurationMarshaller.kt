/*
 * Serializes a SpecialRequestConfiguration by writing its four fields at RESPONSE_FIELDS indices 0
 * to 3, and hands the two list fields to list writers that marshal each item.
 */
package com.instacart.client.specialrequest

import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseWriter

class SpecialRequestConfigurationMarshaller(
    val configuration: SpecialRequestLayoutQuery.SpecialRequestConfiguration
) : ResponseFieldMarshaller {
    override fun marshal(writer: ResponseWriter) {
        writer.writeString(SpecialRequestLayoutQuery.SpecialRequestConfiguration.RESPONSE_FIELDS[0], configuration.__typename)
        writer.writeList(SpecialRequestLayoutQuery.SpecialRequestConfiguration.RESPONSE_FIELDS[1], configuration.categorizedBadTerms, CategorizedBadTermListWriter)
        writer.writeString(SpecialRequestLayoutQuery.SpecialRequestConfiguration.RESPONSE_FIELDS[2], configuration.query)
        // units holds Unit1 items, so UnitListWriter pairs them with Unit1Marshaller, not with
        // UnitMarshaller, which writes the separate single Unit type.
        writer.writeList(SpecialRequestLayoutQuery.SpecialRequestConfiguration.RESPONSE_FIELDS[3], configuration.units, UnitListWriter)
    }
}
