/*
 * Reads a retailer's ViewSection from a ResponseReader and hands the required logo image object to
 * LogoImageReader; a null typename or logo fails at its !!.
 */
package com.instacart.client.orderissues

import com.apollographql.apollo.api.internal.ResponseReader
import com.instacart.client.orderissues.OrderDeliveriesQuery.ViewSection

internal object RetailerViewSectionReader : (ResponseReader) -> ViewSection {
  override fun invoke(reader: ResponseReader): ViewSection = with(reader) {
    val response = ViewSection(
        __typename = readString(ViewSection.RESPONSE_FIELDS[0])!!,
        logoImage = readObject(ViewSection.RESPONSE_FIELDS[1]) { reader ->
          LogoImageReader.invoke(reader)
        }!!
    )
    response
  }
}
