/*
 * Builds a GroupingMessageLine1StringFormatted from a response by reading the typename and a list
 * of sections, in RESPONSE_FIELDS order. GroupingMessageLine1SectionReader parses each section.
 */
package com.instacart.client.serviceoptions

import com.apollographql.apollo.api.internal.ResponseReader

internal object GroupingMessageLine1StringFormattedReader : Function1<ResponseReader, ServiceOptionsQuery.GroupingMessageLine1StringFormatted> {
    override fun invoke(reader: ResponseReader): ServiceOptionsQuery.GroupingMessageLine1StringFormatted {
        val __typename = reader.readString(ServiceOptionsQuery.GroupingMessageLine1StringFormatted.RESPONSE_FIELDS[0])!!
        // A null list or any null item throws through the !! checks, so the result never holds
        // nulls.
        val sections = reader.readList(ServiceOptionsQuery.GroupingMessageLine1StringFormatted.RESPONSE_FIELDS[1]) { listItemReader ->
            listItemReader.readObject<ServiceOptionsQuery.Section1> { reader ->
                GroupingMessageLine1SectionReader(reader)
            }
        }!!.map { it!! }
        return ServiceOptionsQuery.GroupingMessageLine1StringFormatted(
            __typename = __typename,
            sections = sections
        )
    }
}
