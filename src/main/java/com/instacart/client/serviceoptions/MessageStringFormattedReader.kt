/*
 * Builds a MessageStringFormatted from a response by reading the typename and a list of sections,
 * in RESPONSE_FIELDS order. MessageSectionReader parses each Section.
 */
package com.instacart.client.serviceoptions

import com.apollographql.apollo.api.internal.ResponseReader

internal object MessageStringFormattedReader : Function1<ResponseReader, ServiceOptionsQuery.MessageStringFormatted> {
    override fun invoke(reader: ResponseReader): ServiceOptionsQuery.MessageStringFormatted {
        val __typename = reader.readString(ServiceOptionsQuery.MessageStringFormatted.RESPONSE_FIELDS[0])!!
        // The list and every item in it are required, and a null in either throws through !!.
        val sections = reader.readList(ServiceOptionsQuery.MessageStringFormatted.RESPONSE_FIELDS[1]) { listItemReader ->
            listItemReader.readObject<ServiceOptionsQuery.Section> { reader ->
                MessageSectionReader(reader)
            }
        }!!.map { it!! }
        return ServiceOptionsQuery.MessageStringFormatted(
            __typename = __typename,
            sections = sections
        )
    }
}
