/*
 * Serializes a SubmitSecurityVerificationCode value into an Apollo response writer, writing eight
 * fields in index order from SubmitSecurityVerificationCode.RESPONSE_FIELDS, seven as plain
 * strings and one as a nested object.
 */
package com.instacart.client.authv4.data

import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseWriter
import com.instacart.client.authv4.data.AuthenticateLayoutQuery.SubmitSecurityVerificationCode

class SubmitSecurityVerificationCodeMarshaller(
  val code: AuthenticateLayoutQuery.SubmitSecurityVerificationCode
) : ResponseFieldMarshaller {
  override fun marshal(writer: ResponseWriter) {
    // Each property must stay paired with the field definition at its index; changing an index
    // would put the value under a different response field.
    writer.writeString(SubmitSecurityVerificationCode.RESPONSE_FIELDS[0], code.__typename)
    writer.writeString(SubmitSecurityVerificationCode.RESPONSE_FIELDS[1], code.cantAccessString)
    writer.writeString(SubmitSecurityVerificationCode.RESPONSE_FIELDS[2], code.checkSpamString)
    writer.writeString(SubmitSecurityVerificationCode.RESPONSE_FIELDS[3], code.codePlaceholderString)
    writer.writeString(SubmitSecurityVerificationCode.RESPONSE_FIELDS[4], code.resendCodeButtonLabelString)
    writer.writeString(SubmitSecurityVerificationCode.RESPONSE_FIELDS[5], code.resendCodeString)
    // Index 6 is the only nested object; the formatted email subtext writes its fields through its
    // own marshaller.
    writer.writeObject(SubmitSecurityVerificationCode.RESPONSE_FIELDS[6], code.subtextEmailStringFormatted.marshaller())
    writer.writeString(SubmitSecurityVerificationCode.RESPONSE_FIELDS[7], code.titleString)
  }
}
