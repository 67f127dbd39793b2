/*
 * Adapts FormattedString.invoke to the Function1 shape that readFragment expects, so
 * SignupLoginActionStringFormattedReader can pass it as the fragment parser.
 */
package com.instacart.client.authv4.data

import com.apollographql.apollo.api.internal.ResponseReader
import com.instacart.client.graphql.core.fragment.FormattedString

internal object LoginActionStringFormattedFormattedStringReader :
    Function1<ResponseReader, FormattedString> {
    override fun invoke(reader: ResponseReader): FormattedString = FormattedString.invoke(reader)
}
