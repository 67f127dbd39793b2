/*
 * Writes an Items object through an Apollo ResponseWriter: its __typename string, then its
 * itemCardLayout fragment.
 */
package com.instacart.client.graphql.collections

import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseWriter
import com.instacart.client.graphql.collections.CollectionsLayoutQuery.Items

class ItemsFieldMarshaller(private val items: Items) : ResponseFieldMarshaller {
    override fun marshal(writer: ResponseWriter) {
        writer.writeString(Items.RESPONSE_FIELDS[0], items.__typename)
        val fragment = items.fragments.itemCardLayout
        // The fragment's own marshaller supplies its fields, so no field key is passed here.
        writer.writeFragment(fragment.marshaller())
    }
}
