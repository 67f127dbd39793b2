/*
 * Serializes the credits-and-promos block by writing its type name and then three nested objects
 * (credits, credit history and promos), each through its own marshaller.
 */
package com.instacart.client.promocode

import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseWriter

class CreditsAndPromosMarshaller(
    val promos: PromotionsInfoQuery.CreditsAndPromos
) : ResponseFieldMarshaller {
  override fun marshal(writer: ResponseWriter) {
    writer.writeString(PromotionsInfoQuery.CreditsAndPromos.RESPONSE_FIELDS[0], promos.__typename)
    // let only wraps the value in a marshaller. Unlike CreditHistoryMarshaller's click event there
    // is no ?. here, since these marshallers take non-null values, so all three children are
    // written as objects.
    writer.writeObject(PromotionsInfoQuery.CreditsAndPromos.RESPONSE_FIELDS[1], promos.credits.let { CreditsMarshaller(it) })
    writer.writeObject(PromotionsInfoQuery.CreditsAndPromos.RESPONSE_FIELDS[2], promos.creditHistory.let { CreditHistoryMarshaller(it)
        })
    writer.writeObject(PromotionsInfoQuery.CreditsAndPromos.RESPONSE_FIELDS[3], promos.promos.let { PromosMarshaller(it) })
  }
}
