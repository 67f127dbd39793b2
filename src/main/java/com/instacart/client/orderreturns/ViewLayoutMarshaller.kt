/*
 * Writes a ViewLayout to a ResponseWriter, first its type name as a string, then its
 * return-details object as a nested object. The field layout of that nested object comes from the
 * child's own marshaller.
 */
package com.instacart.client.orderreturns

import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseWriter

class ViewLayoutMarshaller(private val layout: GetOrderIssuesReturnDetailsLayoutQuery.ViewLayout) : ResponseFieldMarshaller {
    override fun marshal(writer: ResponseWriter) {
        writer.writeString(GetOrderIssuesReturnDetailsLayoutQuery.ViewLayout.RESPONSE_FIELDS[0], layout.__typename)
        writer.writeObject(GetOrderIssuesReturnDetailsLayoutQuery.ViewLayout.RESPONSE_FIELDS[1], layout.orderIssuesReturnDetails.marshaller())
    }
}
