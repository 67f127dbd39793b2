/*
 * Serializes a Signup value into an Apollo response writer, pairing each property with the field
 * definition at the same index of Signup.RESPONSE_FIELDS.
 */
package com.instacart.client.authv4.data

import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseWriter
import com.instacart.client.authv4.data.AuthenticateLayoutQuery.Signup

class SignupMarshaller(
  val signup: AuthenticateLayoutQuery.Signup
) : ResponseFieldMarshaller {
  override fun marshal(writer: ResponseWriter) {
    writer.writeString(Signup.RESPONSE_FIELDS[0], signup.__typename)
    writer.writeString(Signup.RESPONSE_FIELDS[1], signup.buttonLabelString)
    writer.writeString(Signup.RESPONSE_FIELDS[2], signup.emailPlaceholderString)
    writer.writeString(Signup.RESPONSE_FIELDS[3], signup.subtextString)
    writer.writeString(Signup.RESPONSE_FIELDS[4], signup.titleString)
    // The login action text is a nested object, so it is written through its own marshaller rather
    // than as a plain string.
    writer.writeObject(Signup.RESPONSE_FIELDS[5], signup.loginActionStringFormatted.marshaller())
  }
}
