/*
 * Serializes a SignupNoAccountActionStringFormatted1 wrapper: its __typename goes out first under
 * RESPONSE_FIELDS[0], then the wrapped FormattedString fragment writes its own fields.
 */
package com.instacart.client.authv4.data

import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseWriter
import com.instacart.client.authv4.data.AuthenticateLayoutQuery.SignupNoAccountActionStringFormatted1

class SignupNoAccountActionStringFormatted1Marshaller(
  val formatted: AuthenticateLayoutQuery.SignupNoAccountActionStringFormatted1
) : ResponseFieldMarshaller {
  override fun marshal(writer: ResponseWriter) {
    writer.writeString(SignupNoAccountActionStringFormatted1.RESPONSE_FIELDS[0],
        formatted.__typename)
    // writeFragment takes no field definition here; the fragment's own marshaller decides which
    // fields it writes.
    writer.writeFragment(formatted.fragments.formattedString.marshaller())
  }
}
