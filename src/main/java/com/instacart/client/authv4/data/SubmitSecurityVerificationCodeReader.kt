/*
 * Builds an AuthenticateLayoutQuery.SubmitSecurityVerificationCode from a ResponseReader. Seven
 * strings and one nested subtext object are read by index from RESPONSE_FIELDS. The nested object
 * is read through SubmitSecurityVerificationCodeSubtextEmailStringFormattedReader. All eight
 * values are required and go to the constructor in the same order.
 */
package com.instacart.client.authv4.data

import com.apollographql.apollo.api.internal.ResponseReader

internal object SubmitSecurityVerificationCodeReader : Function1<ResponseReader, AuthenticateLayoutQuery.SubmitSecurityVerificationCode> {

  override fun invoke(reader: ResponseReader):
      AuthenticateLayoutQuery.SubmitSecurityVerificationCode {
    return with(reader) {
      val __typename = readString(AuthenticateLayoutQuery.SubmitSecurityVerificationCode.RESPONSE_FIELDS[0])!!
      val title = readString(AuthenticateLayoutQuery.SubmitSecurityVerificationCode.RESPONSE_FIELDS[1])!!
      val verificationCodeLabel = readString(AuthenticateLayoutQuery.SubmitSecurityVerificationCode.RESPONSE_FIELDS[2])!!
      val verificationCodePlaceholder = readString(AuthenticateLayoutQuery.SubmitSecurityVerificationCode.RESPONSE_FIELDS[3])!!
      val passwordLabel = readString(AuthenticateLayoutQuery.SubmitSecurityVerificationCode.RESPONSE_FIELDS[4])!!
      val passwordPlaceholder = readString(AuthenticateLayoutQuery.SubmitSecurityVerificationCode.RESPONSE_FIELDS[5])!!
      // The subtext sits at index 6, between the password placeholder and the button. It is
      // delegated to its own reader with the sub-reader that readObject supplies, and !! rejects a
      // missing object.
      val subtext = readObject<AuthenticateLayoutQuery.SubtextEmailStringFormatted>(
          AuthenticateLayoutQuery.SubmitSecurityVerificationCode.RESPONSE_FIELDS[6]
      ) { reader ->
        SubmitSecurityVerificationCodeSubtextEmailStringFormattedReader(reader)
      }!!
      // The button string is read last, at index 7, after the nested object.
      val button = readString(AuthenticateLayoutQuery.SubmitSecurityVerificationCode.RESPONSE_FIELDS[7])!!

      AuthenticateLayoutQuery.SubmitSecurityVerificationCode(
        __typename,
        title,
        verificationCodeLabel,
        verificationCodePlaceholder,
        passwordLabel,
        passwordPlaceholder,
        subtext,
        button
      )
    }
  }
}
