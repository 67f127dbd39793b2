/*
 * Builds an AuthenticateLayoutQuery.Password from a ResponseReader by reading its five string
 * fields in RESPONSE_FIELDS order and passing them by position to the constructor.
 */
package com.instacart.client.authv4.data

import com.apollographql.apollo.api.internal.ResponseReader

internal object PasswordReader : Function1<ResponseReader, AuthenticateLayoutQuery.Password> {

  override fun invoke(reader: ResponseReader): AuthenticateLayoutQuery.Password {
    return with(reader) {
      // Every field is required: the !! turns a missing or null value into a NullPointerException
      // rather than a partly built object.
      val __typename = readString(AuthenticateLayoutQuery.Password.RESPONSE_FIELDS[0])!!
      val title = readString(AuthenticateLayoutQuery.Password.RESPONSE_FIELDS[1])!!
      val passwordLabel = readString(AuthenticateLayoutQuery.Password.RESPONSE_FIELDS[2])!!
      val passwordPlaceholder = readString(AuthenticateLayoutQuery.Password.RESPONSE_FIELDS[3])!!
      val buttonText = readString(AuthenticateLayoutQuery.Password.RESPONSE_FIELDS[4])!!

      AuthenticateLayoutQuery.Password(
        __typename,
        title,
        passwordLabel,
        passwordPlaceholder,
        buttonText
      )
    }
  }
}
