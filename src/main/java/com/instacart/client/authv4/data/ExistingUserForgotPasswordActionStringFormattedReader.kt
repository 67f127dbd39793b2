/*
 * Reads ForgotPasswordActionStringFormatted1 from an Apollo response: the type name, then a
 * FormattedString fragment, which is wrapped in the type's Fragments holder before construction.
 */
package com.instacart.client.authv4.data

import com.apollographql.apollo.api.internal.ResponseReader
import com.instacart.client.graphql.core.fragment.FormattedString

internal object ExistingUserForgotPasswordActionStringFormattedReader : Function1<ResponseReader, AuthenticateLayoutQuery.ForgotPasswordActionStringFormatted1> {
  public override fun invoke(reader: ResponseReader): AuthenticateLayoutQuery.ForgotPasswordActionStringFormatted1 {
      val __typename: kotlin.String = reader.readString(AuthenticateLayoutQuery.ForgotPasswordActionStringFormatted1.RESPONSE_FIELDS[0])!!
      // The fragment is looked up with the field from Fragments.RESPONSE_FIELDS, not the outer
      // array, and is built by calling FormattedString with the reader. A null fragment throws
      // through the !!.
      val formattedString: FormattedString = reader.readFragment<FormattedString>(AuthenticateLayoutQuery.ForgotPasswordActionStringFormatted1.Fragments.RESPONSE_FIELDS[0]) { reader ->
          FormattedString(reader)
        }!!
      return AuthenticateLayoutQuery.ForgotPasswordActionStringFormatted1(
        __typename, 
        AuthenticateLayoutQuery.ForgotPasswordActionStringFormatted1.Fragments(
          formattedString
        )
      )
    }
  }
