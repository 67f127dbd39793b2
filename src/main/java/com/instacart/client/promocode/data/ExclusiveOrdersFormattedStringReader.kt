/*
 * Hands reading of a formatted string to FormattedString.invoke, so other readers can pass it as a
 * function.
 */
package com.instacart.client.promocode.data

import com.apollographql.apollo.api.internal.ResponseReader
import com.instacart.client.graphql.core.fragment.FormattedString

object ExclusiveOrdersFormattedStringReader : Function1<ResponseReader, FormattedString> {
  override operator fun invoke(reader: ResponseReader): FormattedString = FormattedString.invoke(reader)
}
