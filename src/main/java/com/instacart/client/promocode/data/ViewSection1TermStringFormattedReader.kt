/*
 * Reads a TermStringFormatted: its __typename from the first response field, then its
 * FormattedString fragment through TermStringFormattedFragmentReader, the reverse of
 * TermStringFormattedMarshaller.
 */
package com.instacart.client.promocode.data

import com.apollographql.apollo.api.internal.ResponseReader
import com.instacart.client.graphql.core.fragment.FormattedString
import com.instacart.client.promocode.data.AvailablePromotionsServiceQuery.TermStringFormatted

internal object ViewSection1TermStringFormattedReader : (ResponseReader) -> TermStringFormatted {
    override fun invoke(reader: ResponseReader): TermStringFormatted {
        // Each !! throws a NullPointerException if its value reads as null, so both fields must be
        // present.
        return TermStringFormatted(
            reader.readString(TermStringFormatted.RESPONSE_FIELDS[0])!!,
            TermStringFormatted.Fragments(reader.readFragment<FormattedString>(
                    TermStringFormatted.Fragments.RESPONSE_FIELDS[0],
                    TermStringFormattedFragmentReader)!!)
        )
    }
}
