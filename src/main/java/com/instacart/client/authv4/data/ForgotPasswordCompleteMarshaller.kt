/*
 * Writes a ForgotPasswordComplete value into an Apollo response as four plain strings: __typename,
 * then the title, subtext and button label.
 */
package com.instacart.client.authv4.data

import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseWriter
import com.instacart.client.authv4.data.AuthenticateLayoutQuery.ForgotPasswordComplete

class ForgotPasswordCompleteMarshaller(
  private val complete: ForgotPasswordComplete,
) : ResponseFieldMarshaller {
  override fun marshal(writer: ResponseWriter) {
    // Each index must match that field's position in ForgotPasswordComplete.RESPONSE_FIELDS,
    // because swapping either side pairs a value with the wrong field name.
    writer.writeString(ForgotPasswordComplete.RESPONSE_FIELDS[0], complete.__typename)
    writer.writeString(ForgotPasswordComplete.RESPONSE_FIELDS[1], complete.titleString)
    writer.writeString(ForgotPasswordComplete.RESPONSE_FIELDS[2], complete.subtextString)
    writer.writeString(ForgotPasswordComplete.RESPONSE_FIELDS[3], complete.buttonLabelString)
  }
}
