/*
 * Wraps FormattedString.invoke in a Function1 object so that LegalTextStringFormattedReader can
 * pass it to readFragment.
 */
package com.instacart.client.authv4.data

import com.apollographql.apollo.api.internal.ResponseReader
import com.instacart.client.graphql.core.fragment.FormattedString

internal object LegalTextStringFormattedFormattedStringReader :
    Function1<ResponseReader, FormattedString> {
  override fun invoke(reader: ResponseReader): FormattedString {
    return FormattedString.invoke(reader)
  }
}
