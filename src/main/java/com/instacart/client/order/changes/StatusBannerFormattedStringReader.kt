/*
 * Parses the status banner's FormattedString fragment by handing the reader to that fragment's own
 * companion parser.
 */
package com.instacart.client.order.changes

import com.apollographql.apollo.api.internal.ResponseReader
import com.instacart.client.graphql.core.fragment.FormattedString

internal object StatusBannerFormattedStringReader : Function1<ResponseReader, FormattedString> {
    override fun invoke(reader: ResponseReader): FormattedString = FormattedString.invoke(reader)
}
