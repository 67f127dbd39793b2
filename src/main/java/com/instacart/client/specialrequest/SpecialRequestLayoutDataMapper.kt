/*
 * Builds a SpecialRequestLayoutQuery.Data from an Apollo ResponseReader by reading three fields in
 * RESPONSE_FIELDS order: the view layout object, the special request configuration object and the
 * list of collections.
 */
package com.instacart.client.specialrequest

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

class SpecialRequestLayoutDataMapper : ResponseFieldMapper<SpecialRequestLayoutQuery.Data> {
    override fun map(reader: ResponseReader): SpecialRequestLayoutQuery.Data {
        // Every `!!` makes a missing field, or a null entry in collections, throw a
        // NullPointerException instead of yielding a partial Data.
        return SpecialRequestLayoutQuery.Data(
            viewLayout = reader.readObject(SpecialRequestLayoutQuery.Data.RESPONSE_FIELDS[0]) { SpecialRequestLayoutQuery.ViewLayout(it) }!!,
            specialRequestConfiguration = reader.readObject(SpecialRequestLayoutQuery.Data.RESPONSE_FIELDS[1]) { SpecialRequestLayoutQuery.SpecialRequestConfiguration(it) }!!,
            collections = reader.readList(SpecialRequestLayoutQuery.Data.RESPONSE_FIELDS[2]) { item ->
                item.readObject { SpecialRequestLayoutQuery.Collection(it) }
            }!!.map { it!! }
        )
    }
}
