/*
 * Builds an AuthenticateLayoutQuery.Social from a ResponseReader by reading four required strings:
 * the type name, the divider text and two button labels.
 */
package com.instacart.client.authv4.data

import com.apollographql.apollo.api.internal.ResponseReader

internal object SocialReader : Function1<ResponseReader, AuthenticateLayoutQuery.Social> {

  override fun invoke(reader: ResponseReader): AuthenticateLayoutQuery.Social {
    return with(reader) {
      // Fields are read by fixed indexes 0 to 3 of RESPONSE_FIELDS. Any null value aborts with a
      // NullPointerException through !!.
      val __typename = readString(AuthenticateLayoutQuery.Social.RESPONSE_FIELDS[0])!!
      val divider = readString(AuthenticateLayoutQuery.Social.RESPONSE_FIELDS[1])!!
      val facebookButtonText = readString(AuthenticateLayoutQuery.Social.RESPONSE_FIELDS[2])!!
      val googleButtonText = readString(AuthenticateLayoutQuery.Social.RESPONSE_FIELDS[3])!!

      AuthenticateLayoutQuery.Social(
        __typename,
        divider,
        facebookButtonText,
        googleButtonText
      )
    }
  }
}
