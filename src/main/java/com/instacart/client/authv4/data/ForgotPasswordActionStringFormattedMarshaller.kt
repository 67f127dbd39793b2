/*
 * Writes one ForgotPasswordActionStringFormatted value into an Apollo response: first its
 * __typename string under field 0, then the FormattedString fragment's fields, which that
 * fragment's own marshaller writes.
 */
package com.instacart.client.authv4.data

import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseWriter
import com.instacart.client.authv4.data.AuthenticateLayoutQuery.ForgotPasswordActionStringFormatted

class ForgotPasswordActionStringFormattedMarshaller(
  private val formatted: ForgotPasswordActionStringFormatted,
) : ResponseFieldMarshaller {
  override fun marshal(writer: ResponseWriter) {
    writer.writeString(ForgotPasswordActionStringFormatted.RESPONSE_FIELDS[0], formatted.__typename)
    val fragments = formatted.fragments
    writer.writeFragment(fragments.formattedString.marshaller())
  }
}
