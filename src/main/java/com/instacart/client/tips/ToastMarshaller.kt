/*
 * Writes a toast's type name and success message string to a response writer at RESPONSE_FIELDS
 * indexes 0 and 1.
 */
package com.instacart.client.tips

import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseWriter

class ToastMarshaller(
  private val toast: TipsQuery.Toast
) : ResponseFieldMarshaller {
  override fun marshal(writer: ResponseWriter) {
    writer.writeString(TipsQuery.Toast.RESPONSE_FIELDS[0], toast.__typename)
    writer.writeString(TipsQuery.Toast.RESPONSE_FIELDS[1], toast.successToastString)
  }
}
