/*
 * Reads SignupNoAccountActionStringFormatted from an Apollo response: the type name plus a
 * FormattedString fragment, which is wrapped in the type's Fragments holder.
 */
package com.instacart.client.authv4.data

import com.apollographql.apollo.api.internal.ResponseReader
import com.instacart.client.graphql.core.fragment.FormattedString

internal object ForgotPasswordSignupNoAccountActionStringFormattedReader : Function1<ResponseReader, AuthenticateLayoutQuery.SignupNoAccountActionStringFormatted> {
  public override fun invoke(reader: ResponseReader): AuthenticateLayoutQuery.SignupNoAccountActionStringFormatted {
      val __typename: kotlin.String = reader.readString(AuthenticateLayoutQuery.SignupNoAccountActionStringFormatted.RESPONSE_FIELDS[0])!!
      // Unlike the forgot-password reader, this one builds the fragment with
      // SignupNoAccountActionStringFormattedFragmentReader rather than by calling FormattedString
      // directly. The !! throws a NullPointerException if the fragment comes back null.
      val formattedString: FormattedString = reader.readFragment<FormattedString>(AuthenticateLayoutQuery.SignupNoAccountActionStringFormatted.Fragments.RESPONSE_FIELDS[0]) { reader ->
          SignupNoAccountActionStringFormattedFragmentReader(reader)
        }!!
      return AuthenticateLayoutQuery.SignupNoAccountActionStringFormatted(
        __typename, 
        AuthenticateLayoutQuery.SignupNoAccountActionStringFormatted.Fragments(
          formattedString
        )
      )
    }
  }
