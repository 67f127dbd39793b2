/*
 * Marshals a SortOptionList into an Apollo ResponseWriter as three strings, by RESPONSE_FIELDS
 * index: __typename, then the option label, then the option value.
 */
package com.instacart.client.graphql.collections

import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseWriter
import com.instacart.client.graphql.collections.CollectionsLayoutQuery.SortOptionList

class SortOptionListFieldMarshaller(private val list: SortOptionList) : ResponseFieldMarshaller {
    override fun marshal(writer: ResponseWriter) {
        writer.writeString(SortOptionList.RESPONSE_FIELDS[0], list.__typename)
        writer.writeString(SortOptionList.RESPONSE_FIELDS[1], list.optionLabelString)
        writer.writeString(SortOptionList.RESPONSE_FIELDS[2], list.optionValueString)
    }
}
