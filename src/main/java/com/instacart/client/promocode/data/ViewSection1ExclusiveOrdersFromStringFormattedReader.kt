/*
 * Reads an ExclusiveOrdersFromStringFormatted: its __typename string from the first response
 * field, then its FormattedString fragment, which is parsed by TermStringFormattedFragmentReader.
 */
package com.instacart.client.promocode.data

import com.apollographql.apollo.api.internal.ResponseReader
import com.instacart.client.graphql.core.fragment.FormattedString
import com.instacart.client.promocode.data.AvailablePromotionsServiceQuery.ExclusiveOrdersFromStringFormatted

internal object ViewSection1ExclusiveOrdersFromStringFormattedReader :
    (ResponseReader) -> ExclusiveOrdersFromStringFormatted {
    override fun invoke(reader: ResponseReader): ExclusiveOrdersFromStringFormatted {
        // Both !! assertions throw a NullPointerException when the typename or the fragment reads
        // as null, so neither may be missing from the response.
        return ExclusiveOrdersFromStringFormatted(
            reader.readString(ExclusiveOrdersFromStringFormatted.RESPONSE_FIELDS[0])!!,
            ExclusiveOrdersFromStringFormatted.Fragments(reader.readFragment<FormattedString>(
                    ExclusiveOrdersFromStringFormatted.Fragments.RESPONSE_FIELDS[0],
                    TermStringFormattedFragmentReader)!!)
        )
    }
}
