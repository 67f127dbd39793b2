/*
 * Builds an AuthenticateLayoutQuery.Signup from a ResponseReader: four label and placeholder
 * strings, then one nested LoginActionStringFormatted object, all required.
 */
package com.instacart.client.authv4.data

import com.apollographql.apollo.api.internal.ResponseReader

internal object SignupReader : Function1<ResponseReader, AuthenticateLayoutQuery.Signup> {

  override fun invoke(reader: ResponseReader): AuthenticateLayoutQuery.Signup {
    return with(reader) {
      val __typename = readString(AuthenticateLayoutQuery.Signup.RESPONSE_FIELDS[0])!!
      val firstNameLabel = readString(AuthenticateLayoutQuery.Signup.RESPONSE_FIELDS[1])!!
      val firstNamePlaceholder = readString(AuthenticateLayoutQuery.Signup.RESPONSE_FIELDS[2])!!
      val lastNameLabel = readString(AuthenticateLayoutQuery.Signup.RESPONSE_FIELDS[3])!!
      val lastNamePlaceholder = readString(AuthenticateLayoutQuery.Signup.RESPONSE_FIELDS[4])!!
      // The nested object is parsed by handing the sub-reader straight to the
      // LoginActionStringFormatted constructor rather than to a separate reader object. readObject
      // returns a nullable value, so !! makes an absent object fail with a NullPointerException.
      val loginActionProps = readObject<AuthenticateLayoutQuery.LoginActionStringFormatted>(
          AuthenticateLayoutQuery.Signup.RESPONSE_FIELDS[5]
      ) { reader ->
        AuthenticateLayoutQuery.LoginActionStringFormatted(reader)
      }!!

      AuthenticateLayoutQuery.Signup(
        __typename,
        firstNameLabel,
        firstNamePlaceholder,
        lastNameLabel,
        lastNamePlaceholder,
        loginActionProps
      )
    }
  }
}
