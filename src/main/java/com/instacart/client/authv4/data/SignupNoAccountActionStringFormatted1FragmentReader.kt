/*
 * Reads a FormattedString fragment by handing the response reader straight to
 * FormattedString.invoke, reading no extra fields of its own here.
 */
package com.instacart.client.authv4.data

import com.apollographql.apollo.api.internal.ResponseReader
import com.instacart.client.graphql.core.fragment.FormattedString

internal object SignupNoAccountActionStringFormatted1FragmentReader :
  (ResponseReader) -> FormattedString {
  override fun invoke(reader: ResponseReader): FormattedString {
    return FormattedString.invoke(reader)
  }
}
