/*
 * Reads a FormattedString fragment by passing the response reader directly to
 * FormattedString.invoke, with no extra fields read.
 */
package com.instacart.client.authv4.data

import com.apollographql.apollo.api.internal.ResponseReader
import com.instacart.client.graphql.core.fragment.FormattedString

internal object SubtextEmailStringFormattedFragmentReader :
  (ResponseReader) -> FormattedString {
  override fun invoke(reader: ResponseReader): FormattedString {
    return FormattedString.invoke(reader)
  }
}
