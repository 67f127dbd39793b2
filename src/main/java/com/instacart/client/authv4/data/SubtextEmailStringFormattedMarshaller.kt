/*
 * Serializes a SubtextEmailStringFormatted wrapper: the __typename goes under RESPONSE_FIELDS[0],
 * then the wrapped FormattedString fragment writes its own fields through its marshaller.
 */
package com.instacart.client.authv4.data

import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseWriter
import com.instacart.client.authv4.data.AuthenticateLayoutQuery.SubtextEmailStringFormatted

class SubtextEmailStringFormattedMarshaller(
  val formatted: AuthenticateLayoutQuery.SubtextEmailStringFormatted
) : ResponseFieldMarshaller {
  override fun marshal(writer: ResponseWriter) {
    writer.writeString(SubtextEmailStringFormatted.RESPONSE_FIELDS[0], formatted.__typename)
    writer.writeFragment(formatted.fragments.formattedString.marshaller())
  }
}
