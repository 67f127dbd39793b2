/*
 * Builds a StoreAttribute from a response object: the required __typename, then the
 * storeAttributes fragment read by AvailableRetailerStoreAttributesReader. A null for either value
 * throws at its !!, so both must be present.
 */
package com.instacart.client.graphql.retailers

import com.apollographql.apollo.api.internal.ResponseReader
import com.instacart.client.graphql.retailers.AvailableRetailerServicesQuery.StoreAttribute

object StoreAttributeReader : Function1<ResponseReader, StoreAttribute> {
    override fun invoke(reader: ResponseReader): StoreAttribute {
        return StoreAttribute(
                __typename = reader.readString(StoreAttribute.RESPONSE_FIELDS[0])!!,
                fragments = StoreAttribute.Fragments(
                        storeAttributes = reader.readFragment(StoreAttribute.Fragments.RESPONSE_FIELDS[0], AvailableRetailerStoreAttributesReader)!!
                )
        )
    }
}
