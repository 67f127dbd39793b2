/*
 * Writes a TitleStringFormatted as its type name and a list of sections. Each element goes to
 * TitleStringFormattedSectionsWriter, which wraps it in a SectionMarshaller.
 */
package com.instacart.client.expresspickup

import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseWriter
import com.instacart.client.expresspickup.ExpressPickupQuery.TitleStringFormatted

class TitleStringFormattedMarshaller(private val `formatted`: TitleStringFormatted) : ResponseFieldMarshaller {

  override fun marshal(writer: ResponseWriter) {
    writer.writeString(TitleStringFormatted.RESPONSE_FIELDS[0], `formatted`.__typename)
    writer.writeList(TitleStringFormatted.RESPONSE_FIELDS[1], `formatted`.sections, TitleStringFormattedSectionsWriter)
  }

}
