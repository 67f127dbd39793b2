/*
 * Writes a ReplacementsQuery.Toast to a ResponseWriter as two strings, __typename and
 * successToastString, in the slot order that OrderSatisfactionToastReader reads them.
 */
package com.instacart.client.replacements

import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseWriter

class ToastMarshaller(val toast: ReplacementsQuery.Toast): ResponseFieldMarshaller {
  override fun marshal(writer: ResponseWriter) = writer.run {
    writeString(ReplacementsQuery.Toast.RESPONSE_FIELDS[0], toast.__typename)
    writeString(ReplacementsQuery.Toast.RESPONSE_FIELDS[1], toast.successToastString)
  }
}
