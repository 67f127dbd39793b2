/*
 * Reads an AccountsConfiguration from an Apollo response, taking the type name and the encryption
 * key, which are both required strings.
 */
package com.instacart.client.authv4.data

import com.apollographql.apollo.api.internal.ResponseReader

internal object DataAccountsConfigurationReader : Function1<ResponseReader, AuthenticateLayoutQuery.AccountsConfiguration> {
  public override fun invoke(reader: ResponseReader): AuthenticateLayoutQuery.AccountsConfiguration {
      val __typename: kotlin.String = reader.readString(AuthenticateLayoutQuery.AccountsConfiguration.RESPONSE_FIELDS[0])!!
      // The !! makes a missing or null key throw a NullPointerException instead of producing an
      // object without one.
      val encryptionKey: kotlin.String = reader.readString(AuthenticateLayoutQuery.AccountsConfiguration.RESPONSE_FIELDS[1])!!
      return AuthenticateLayoutQuery.AccountsConfiguration(
        __typename, 
        encryptionKey
      )
    }
  }
