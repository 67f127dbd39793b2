/*
 * Wraps FormattedString's reader-taking invoke as a function object, for any place that expects a
 * ResponseReader-to-FormattedString lambda.
 */
package com.instacart.client.promosandcreditshistory

import com.apollographql.apollo.api.internal.ResponseReader
import com.instacart.client.graphql.core.fragment.FormattedString

object FormattedStringReader : (ResponseReader) -> FormattedString {
  override fun invoke(reader: ResponseReader): FormattedString {
    return FormattedString.invoke(reader)
  }
}
