/*
 * Writes a NoCreditHistoryContentStringFormatted into an Apollo response writer: first its own
 * type name as a field, then the fields of its FormattedString fragment.
 */
package com.instacart.client.promosandcreditshistory

import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseWriter

class NoCreditHistoryContentStringFormattedMarshaller(
    val formatted: DigitalWalletTransactionsQuery.NoCreditHistoryContentStringFormatted
) : ResponseFieldMarshaller {
    override fun marshal(writer: ResponseWriter) {
        writer.writeString(
            DigitalWalletTransactionsQuery.NoCreditHistoryContentStringFormatted.RESPONSE_FIELDS[0],
            formatted.__typename
        )
        // writeFragment takes no response field, so the fragment's marshaller writes its fields at
        // the same level as the type name.
        val fragmentFormatted = formatted.fragments.formattedString
        writer.writeFragment(fragmentFormatted.marshaller())
    }
}
