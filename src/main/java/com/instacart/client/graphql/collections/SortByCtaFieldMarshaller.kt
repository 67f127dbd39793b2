/*
 * Writes a SortByCta to an Apollo ResponseWriter as two strings: __typename at RESPONSE_FIELDS
 * index 0 and the sort-by label at index 1, in that order.
 */
package com.instacart.client.graphql.collections

import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseWriter
import com.instacart.client.graphql.collections.CollectionsLayoutQuery.SortByCta

class SortByCtaFieldMarshaller(private val cta: SortByCta) : ResponseFieldMarshaller {
    override fun marshal(writer: ResponseWriter) {
        writer.writeString(SortByCta.RESPONSE_FIELDS[0], cta.__typename)
        writer.writeString(SortByCta.RESPONSE_FIELDS[1], cta.sortByLabelString)
    }
}
