/*
 * Turns a ResponseReader into a FormattedString by passing the reader to its constructor; the
 * TermStringFormatted and ExclusiveOrdersFromStringFormatted readers both use it.
 */
package com.instacart.client.promocode.data

import com.apollographql.apollo.api.internal.ResponseReader
import com.instacart.client.graphql.core.fragment.FormattedString

internal object TermStringFormattedFragmentReader : (ResponseReader) -> FormattedString {
    override fun invoke(reader: ResponseReader): FormattedString {
        return FormattedString(reader)
    }
}
