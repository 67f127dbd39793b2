/*
 * Writes an ExpressUserSubscriptionCollection into a ResponseWriter: its type name as a string,
 * then its view section as a nested object through ViewSectionMarshaller.
 */
package com.instacart.client.home

import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseWriter

class ExpressUserSubscriptionCollectionMarshaller(
    val collection: HomeLayoutQuery.ExpressUserSubscriptionCollection
) : ResponseFieldMarshaller {
    override fun marshal(writer: ResponseWriter) {
        writer.writeString(HomeLayoutQuery.ExpressUserSubscriptionCollection.RESPONSE_FIELDS[0], collection.__typename)
        // This nested marshaller is always built, so the field is never handed a null marshaller
        // here.
        writer.writeObject(HomeLayoutQuery.ExpressUserSubscriptionCollection.RESPONSE_FIELDS[1], ViewSectionMarshaller(collection.viewSection))
    }
}
