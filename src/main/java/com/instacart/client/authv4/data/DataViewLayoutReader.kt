/*
 * Reads a ViewLayout from an Apollo response: its type name, then two nested objects. Each nested
 * object is handed through readObject to its own reader function, AuthenticateReader or
 * AuthenticationSharedReader.
 */
package com.instacart.client.authv4.data

import com.apollographql.apollo.api.internal.ResponseReader

internal object DataViewLayoutReader : Function1<ResponseReader, AuthenticateLayoutQuery.ViewLayout> {
  public override fun invoke(reader: ResponseReader): AuthenticateLayoutQuery.ViewLayout {
      val __typename: kotlin.String = reader.readString(AuthenticateLayoutQuery.ViewLayout.RESPONSE_FIELDS[0])!!
      // readObject gives the nested object's reader to the lambda. The !! turns a null or missing
      // authenticate object into a NullPointerException, and the shared object below is handled
      // the same way.
      val authenticate: AuthenticateLayoutQuery.Authenticate = reader.readObject<AuthenticateLayoutQuery.Authenticate>(AuthenticateLayoutQuery.ViewLayout.RESPONSE_FIELDS[1]) { reader ->
          AuthenticateReader(reader)
        }!!
      val authenticationShared: AuthenticateLayoutQuery.AuthenticationShared = reader.readObject<AuthenticateLayoutQuery.AuthenticationShared>(AuthenticateLayoutQuery.ViewLayout.RESPONSE_FIELDS[2]) { reader ->
          AuthenticationSharedReader(reader)
        }!!
      return AuthenticateLayoutQuery.ViewLayout(
        __typename, 
        authenticate, 
        authenticationShared
      )
    }
  }
