/*
 * Writes a Legal value into an Apollo response: __typename, the two formatted legal texts as
 * nested objects, and the SMS legal string last.
 */
package com.instacart.client.authv4.data

import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseWriter
import com.instacart.client.authv4.data.AuthenticateLayoutQuery.Legal

class LegalMarshaller(
  private val legal: Legal,
) : ResponseFieldMarshaller {
  override fun marshal(writer: ResponseWriter) {
    writer.writeString(Legal.RESPONSE_FIELDS[0], legal.__typename)
    // Fields 1 and 2 are objects, so each one gets a marshaller built from the matching value
    // instead of a plain string write.
    writer.writeObject(Legal.RESPONSE_FIELDS[1],
      LegalTextStringFormattedMarshaller(legal.legalTextStringFormatted))
    writer.writeObject(Legal.RESPONSE_FIELDS[2],
      LegalAndSmsTextStringFormattedMarshaller(legal.legalAndSmsTextStringFormatted))
    writer.writeString(Legal.RESPONSE_FIELDS[3], legal.smsLegalString)
  }
}
