/*
 * Serializes an AuthenticateLayoutQuery.Authenticate into a ResponseWriter, the reverse of the
 * reader objects alongside it. Plain values are written directly, and each nested section hands
 * over its own marshaller(). The valueProps list goes to ValuePropsListWriter, which calls each
 * element's marshaller.
 */
package com.instacart.client.authv4.data

import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseWriter

internal class AuthenticateMarshaller(
    private val authenticate: AuthenticateLayoutQuery.Authenticate
) : ResponseFieldMarshaller {

  /**
   * Each property is paired by position with RESPONSE_FIELDS, so index i here must name the same
   * field as index i in that array. Reordering either side writes values under the wrong field.
   */
  override fun marshal(writer: ResponseWriter) {
    val fields = AuthenticateLayoutQuery.Authenticate.RESPONSE_FIELDS
    writer.writeString(fields[0], authenticate.__typename)
    writer.writeObject(fields[1], authenticate.loggedOut.marshaller())
    writer.writeObject(fields[2], authenticate.legal.marshaller())
    writer.writeObject(fields[3], authenticate.forgotPasswordComplete.marshaller())
    writer.writeObject(fields[4], authenticate.forgotPassword.marshaller())
    writer.writeObject(fields[5], authenticate.login.marshaller())
    writer.writeObject(fields[6], authenticate.oneTimeCode.marshaller())
    writer.writeObject(fields[7], authenticate.password.marshaller())
    writer.writeObject(fields[8], authenticate.tabs.marshaller())
    writer.writeObject(fields[9], authenticate.signup.marshaller())
    writer.writeObject(fields[10], authenticate.social.marshaller())
    writer.writeObject(fields[11], authenticate.existingUser.marshaller())
    writer.writeObject(fields[12],
        authenticate.submitSecurityVerificationCode.marshaller())
    writer.writeObject(fields[13], authenticate.homeFooter.marshaller())
    writer.writeList(fields[14], authenticate.valueProps, ValuePropsListWriter)
    writer.writeObject(fields[15], authenticate.common.marshaller())
  }
}
