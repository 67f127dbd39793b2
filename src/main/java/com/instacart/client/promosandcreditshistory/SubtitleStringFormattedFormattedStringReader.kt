/*
 * Adapts FormattedString.invoke to the Function1 reader shape, so a subtitle formatted-string
 * fragment can be parsed wherever a ResponseReader lambda is expected.
 */
package com.instacart.client.promosandcreditshistory

import com.apollographql.apollo.api.internal.ResponseReader
import com.instacart.client.graphql.core.fragment.FormattedString

internal object SubtitleStringFormattedFormattedStringReader : Function1<ResponseReader, FormattedString> {
  override fun invoke(reader: ResponseReader): FormattedString {
    return FormattedString.invoke(reader)
  }
}
