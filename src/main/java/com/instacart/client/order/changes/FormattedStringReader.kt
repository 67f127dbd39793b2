/*
 * Function object that parses a FormattedString fragment by passing the reader straight to
 * FormattedString's own invoke.
 */
package com.instacart.client.order.changes

import com.apollographql.apollo.api.internal.ResponseReader
import com.instacart.client.graphql.core.fragment.FormattedString

internal object FormattedStringReader : (ResponseReader) -> FormattedString {
    override fun invoke(reader: ResponseReader): FormattedString = FormattedString.invoke(reader)
}
