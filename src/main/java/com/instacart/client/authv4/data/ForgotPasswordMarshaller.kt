/*
 * Writes a ForgotPassword value to an Apollo response writer. The type name, title, subtext, email
 * placeholder and button label go as strings at indices 0 to 4, then the sign-up action string
 * follows as a nested object.
 */
package com.instacart.client.authv4.data

import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseWriter

public class ForgotPasswordMarshaller(
  private val password: AuthenticateLayoutQuery.ForgotPassword,
) : ResponseFieldMarshaller {
  public override fun marshal(writer: ResponseWriter) {
    writer.writeString(AuthenticateLayoutQuery.ForgotPassword.RESPONSE_FIELDS[0], password.__typename)
    writer.writeString(AuthenticateLayoutQuery.ForgotPassword.RESPONSE_FIELDS[1], password.titleString)
    writer.writeString(AuthenticateLayoutQuery.ForgotPassword.RESPONSE_FIELDS[2], password.subtextString)
    writer.writeString(AuthenticateLayoutQuery.ForgotPassword.RESPONSE_FIELDS[3], password.emailPlaceholderString)
    writer.writeString(AuthenticateLayoutQuery.ForgotPassword.RESPONSE_FIELDS[4], password.buttonLabelString)
    // The nested formatted string is written through its own marshaller under RESPONSE_FIELDS
    // index 5, so its inner layout is decided by that marshaller.
    writer.writeObject(AuthenticateLayoutQuery.ForgotPassword.RESPONSE_FIELDS[5], password.signupNoAccountActionStringFormatted.marshaller())
  }
}
