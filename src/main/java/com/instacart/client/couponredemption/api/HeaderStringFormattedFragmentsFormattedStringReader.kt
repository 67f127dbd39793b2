/*
 * Forwards a ResponseReader to FormattedString.invoke as a function object, yielding the
 * FormattedString fragment with no extra processing.
 */
package com.instacart.client.couponredemption.api

import com.apollographql.apollo.api.internal.ResponseReader
import com.instacart.client.graphql.core.fragment.FormattedString

private object HeaderStringFormattedFragmentsFormattedStringReader : Function1<ResponseReader, FormattedString> {
  override fun invoke(reader: ResponseReader): FormattedString = FormattedString.invoke(reader)
}
