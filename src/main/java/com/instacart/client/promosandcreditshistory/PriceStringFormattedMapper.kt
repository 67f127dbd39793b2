/*
 * Reads a PriceStringFormatted from a response reader. It takes the __typename string at field 0,
 * then the FormattedString fragment at field 0 of Fragments, and wraps that fragment in Fragments.
 */
package com.instacart.client.promosandcreditshistory

import com.apollographql.apollo.api.internal.ResponseReader
import com.instacart.client.graphql.core.fragment.FormattedString

internal object PriceStringFormattedMapper : (ResponseReader) -> DigitalWalletTransactionsQuery.PriceStringFormatted {
    override fun invoke(reader: ResponseReader): DigitalWalletTransactionsQuery.PriceStringFormatted {
        // If either value is absent, its !! assertion fails with NullPointerException.
        return DigitalWalletTransactionsQuery.PriceStringFormatted(
            __typename = reader.readString(DigitalWalletTransactionsQuery.PriceStringFormatted.RESPONSE_FIELDS[0])!!,
            fragments = DigitalWalletTransactionsQuery.PriceStringFormatted.Fragments(
                reader.readFragment(DigitalWalletTransactionsQuery.PriceStringFormatted.Fragments.RESPONSE_FIELDS[0]) {
                    FormattedString.invoke(it)
                }!!
            )
        )
    }
}
