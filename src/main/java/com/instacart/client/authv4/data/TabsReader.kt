/*
 * Builds an AuthenticateLayoutQuery.Tabs from a ResponseReader by reading three required strings:
 * the type name plus the signup and login button labels.
 */
package com.instacart.client.authv4.data

import com.apollographql.apollo.api.internal.ResponseReader

internal object TabsReader : Function1<ResponseReader, AuthenticateLayoutQuery.Tabs> {

  override fun invoke(reader: ResponseReader): AuthenticateLayoutQuery.Tabs {
    return with(reader) {
      // Index 0 is the type name. A null at any index throws through !!.
      val __typename = readString(AuthenticateLayoutQuery.Tabs.RESPONSE_FIELDS[0])!!
      val signupButton = readString(AuthenticateLayoutQuery.Tabs.RESPONSE_FIELDS[1])!!
      val loginButton = readString(AuthenticateLayoutQuery.Tabs.RESPONSE_FIELDS[2])!!

      AuthenticateLayoutQuery.Tabs(
        __typename,
        signupButton,
        loginButton
      )
    }
  }
}
