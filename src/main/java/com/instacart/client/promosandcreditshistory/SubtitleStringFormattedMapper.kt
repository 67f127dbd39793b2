/*
 * Builds a SubtitleStringFormatted from a response reader. It reads the __typename string from its
 * own field 0, then parses the FormattedString fragment named by field 0 of Fragments and wraps
 * it.
 */
package com.instacart.client.promosandcreditshistory

import com.apollographql.apollo.api.internal.ResponseReader
import com.instacart.client.graphql.core.fragment.FormattedString

internal object SubtitleStringFormattedMapper : (ResponseReader) -> DigitalWalletTransactionsQuery.SubtitleStringFormatted {
    override fun invoke(reader: ResponseReader): DigitalWalletTransactionsQuery.SubtitleStringFormatted {
        // A missing typename or fragment fails its non-null assertion and throws
        // NullPointerException.
        return DigitalWalletTransactionsQuery.SubtitleStringFormatted(
            __typename = reader.readString(DigitalWalletTransactionsQuery.SubtitleStringFormatted.RESPONSE_FIELDS[0])!!,
            fragments = DigitalWalletTransactionsQuery.SubtitleStringFormatted.Fragments(
                reader.readFragment(DigitalWalletTransactionsQuery.SubtitleStringFormatted.Fragments.RESPONSE_FIELDS[0]) {
                    FormattedString.invoke(it)
                }!!
            )
        )
    }
}
