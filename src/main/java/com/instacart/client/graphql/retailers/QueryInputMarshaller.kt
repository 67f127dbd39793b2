/*
 * Writes the query's variables to a GraphQL input writer: postalCode and pickupOnly every time,
 * the three optional inputs only when defined, with list inputs wrapped in IdListWriter or
 * StringListWriter.
 */
package com.instacart.client.graphql.retailers

import com.apollographql.apollo.api.internal.InputFieldMarshaller
import com.apollographql.apollo.api.internal.InputFieldWriter
import java.io.IOException

class QueryInputMarshaller(val query: AvailableRetailerServicesQuery) : InputFieldMarshaller {
    @Throws(IOException::class)
    override fun marshal(writer: InputFieldWriter) {
        writer.writeString("postalCode", query.postalCode)
        query.retailerIds.let {
            // An undefined input is left out, while a defined input whose value is null still
            // writes its key with null.
            if (it.defined) {
                writer.writeList("retailerIds", it.value?.let { value -> IdListWriter(value) })
            }
        }
        writer.writeBoolean("pickupOnly", query.pickupOnly)
        query.serviceAreaType.let {
            if (it.defined) {
                writer.writeString("serviceAreaType", it.value)
            }
        }
        query.categoryFilters.let {
            if (it.defined) {
                writer.writeList("categoryFilters", it.value?.let { value -> StringListWriter(value) })
            }
        }
    }
}
