/*
 * Serializes a SignupNoAccountActionStringFormatted wrapper by writing its __typename under
 * RESPONSE_FIELDS[0], then delegating the wrapped FormattedString fragment to that fragment's own
 * marshaller, which supplies its fields without a field definition.
 */
package com.instacart.client.authv4.data

import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseWriter
import com.instacart.client.authv4.data.AuthenticateLayoutQuery.SignupNoAccountActionStringFormatted

class SignupNoAccountActionStringFormattedMarshaller(
  val formatted: AuthenticateLayoutQuery.SignupNoAccountActionStringFormatted
) : ResponseFieldMarshaller {
  override fun marshal(writer: ResponseWriter) {
    writer.writeString(SignupNoAccountActionStringFormatted.RESPONSE_FIELDS[0],
        formatted.__typename)
    writer.writeFragment(formatted.fragments.formattedString.marshaller())
  }
}
