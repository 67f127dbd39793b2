/*
 * Writes a StoreAttribute back into a response: __typename under its first response field, then
 * the storeAttributes fragment's fields through StoreAttributesMarshaller.
 */
package com.instacart.client.graphql.retailers

import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseWriter
import com.instacart.client.graphql.retailers.fragment.StoreAttributesMarshaller

class StoreAttributeMarshaller(val attribute: AvailableRetailerServicesQuery.StoreAttribute) : ResponseFieldMarshaller {
    override fun marshal(writer: ResponseWriter) {
        writer.writeString(AvailableRetailerServicesQuery.StoreAttribute.RESPONSE_FIELDS[0], attribute.__typename)
        val itemFragment = attribute.fragments.storeAttributes
        // writeFragment takes no field key, so the fragment marshaller writes its own fields.
        writer.writeFragment(StoreAttributesMarshaller(itemFragment))
    }
}
