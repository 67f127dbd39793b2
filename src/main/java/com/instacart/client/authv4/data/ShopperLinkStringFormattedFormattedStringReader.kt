/*
 * Wraps FormattedString.invoke as a Function1, so it can be handed to readFragment as the parser
 * for a formatted-string fragment.
 */
package com.instacart.client.authv4.data

import com.apollographql.apollo.api.internal.ResponseReader
import com.instacart.client.graphql.core.fragment.FormattedString

internal object ShopperLinkStringFormattedFormattedStringReader :
    Function1<ResponseReader, FormattedString> {
    override fun invoke(reader: ResponseReader): FormattedString = FormattedString.invoke(reader)
}
