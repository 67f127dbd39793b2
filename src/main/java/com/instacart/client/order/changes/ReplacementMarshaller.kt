/*
 * Writes a Replacement as its __typename, then lets its ItemChange fragment marshaller write that
 * fragment's fields into the same object through the same writer.
 */
package com.instacart.client.order.changes

import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseWriter
import com.instacart.client.order.changes.OrderChangesQuery.Replacement

class ReplacementMarshaller(
    val replacement: Replacement
) : ResponseFieldMarshaller {
    override fun marshal(writer: ResponseWriter) {
        writer.writeString(Replacement.RESPONSE_FIELDS[0], replacement.__typename)
        writer.writeFragment(replacement.fragments.itemChange.marshaller())
    }
}
