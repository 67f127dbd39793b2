/*
 * Writes an ExpressTrialTimeLeftStringFormatted into an Apollo ResponseWriter, field by field, in
 * the order of its RESPONSE_FIELDS array.
 */
package com.instacart.client.home

import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseWriter

class ExpressTrialTimeLeftStringFormattedMarshaller(
    val formatted: HomeLayoutQuery.ExpressTrialTimeLeftStringFormatted
) : ResponseFieldMarshaller {
    override fun marshal(writer: ResponseWriter) {
        writer.writeString(HomeLayoutQuery.ExpressTrialTimeLeftStringFormatted.RESPONSE_FIELDS[0], formatted.__typename)
        // The sections list goes to the shared writer object, which wraps each element in a
        // SectionMarshaller.
        writer.writeList(HomeLayoutQuery.ExpressTrialTimeLeftStringFormatted.RESPONSE_FIELDS[1], formatted.sections, ExpressTrialTimeLeftStringFormattedSectionsWriter)
    }
}
