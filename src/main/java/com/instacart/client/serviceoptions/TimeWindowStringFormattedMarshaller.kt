/*
 * Serializes a TimeWindowStringFormatted by writing the typename and then the sections list, whose
 * items SectionsListWriter writes as Section4 objects.
 */
package com.instacart.client.serviceoptions

import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseWriter

class TimeWindowStringFormattedMarshaller(
    private val timeWindowStringFormatted: ServiceOptionsQuery.TimeWindowStringFormatted
) : ResponseFieldMarshaller {
    override fun marshal(writer: ResponseWriter) {
        writer.writeString(ServiceOptionsQuery.TimeWindowStringFormatted.RESPONSE_FIELDS[0], timeWindowStringFormatted.__typename)
        // SectionsListWriter writes no items if sections is null.
        writer.writeList(ServiceOptionsQuery.TimeWindowStringFormatted.RESPONSE_FIELDS[1], timeWindowStringFormatted.sections, SectionsListWriter)
    }
}
