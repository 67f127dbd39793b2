/*
 * Writes a Refund as its __typename plus its ItemChange fragment, whose fields go into the same
 * object through the same writer.
 */
package com.instacart.client.order.changes

import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseWriter
import com.instacart.client.order.changes.OrderChangesQuery.Refund

class RefundMarshaller(
    val refund: Refund
) : ResponseFieldMarshaller {
    override fun marshal(writer: ResponseWriter) {
        writer.writeString(Refund.RESPONSE_FIELDS[0], refund.__typename)
        writer.writeFragment(refund.fragments.itemChange.marshaller())
    }
}
