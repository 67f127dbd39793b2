/*
 * Reads a FormattedString fragment by passing the response reader directly to
 * FormattedString.invoke, adding no fields of its own.
 */
package com.instacart.client.authv4.data

import com.apollographql.apollo.api.internal.ResponseReader
import com.instacart.client.graphql.core.fragment.FormattedString

internal object SignupNoAccountActionStringFormattedFragmentReader :
  (ResponseReader) -> FormattedString {
  override fun invoke(reader: ResponseReader): FormattedString {
    return FormattedString.invoke(reader)
  }
}
