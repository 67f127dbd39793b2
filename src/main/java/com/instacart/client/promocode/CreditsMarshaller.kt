/*
 * Writes the credits block as three strings (type name, subtitle and title) at indices 0 to 2.
 * This order mirrors CreditsAndPromosCreditsReader, so both must change together with
 * RESPONSE_FIELDS.
 */
package com.instacart.client.promocode

import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseWriter

class CreditsMarshaller(
    val credits: PromotionsInfoQuery.Credits
) : ResponseFieldMarshaller {
  override fun marshal(writer: ResponseWriter) {
    writer.writeString(PromotionsInfoQuery.Credits.RESPONSE_FIELDS[0], credits.__typename)
    writer.writeString(PromotionsInfoQuery.Credits.RESPONSE_FIELDS[1], credits.subtitleString)
    writer.writeString(PromotionsInfoQuery.Credits.RESPONSE_FIELDS[2], credits.titleString)
  }
}
