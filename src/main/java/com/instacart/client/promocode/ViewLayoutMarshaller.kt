/*
 * Writes a ViewLayout as its typename followed by the creditsAndPromos object, which
 * CreditsAndPromosMarshaller writes in turn.
 */
package com.instacart.client.promocode

import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseWriter

class ViewLayoutMarshaller(
    val layout: PromotionsInfoQuery.ViewLayout
) : ResponseFieldMarshaller {
    override fun marshal(writer: ResponseWriter) {
        writer.writeString(PromotionsInfoQuery.ViewLayout.RESPONSE_FIELDS[0], layout.__typename)
        // A new nested marshaller is built on each marshal call and holds only a reference to
        // layout.creditsAndPromos.
        writer.writeObject(
            PromotionsInfoQuery.ViewLayout.RESPONSE_FIELDS[1],
            CreditsAndPromosMarshaller(layout.creditsAndPromos)
        )
    }
}
