/*
 * Writes the query's session token and search text as string variables of the GraphQL request.
 */
package com.instacart.client.specialrequest

import com.apollographql.apollo.api.internal.InputFieldMarshaller
import com.apollographql.apollo.api.internal.InputFieldWriter

class SpecialRequestLayoutVariablesMarshaller(private val query: SpecialRequestLayoutQuery) : InputFieldMarshaller {
    override fun marshal(writer: InputFieldWriter) {
        // Each value is handed to the writer as it stands, null included.
        writer.writeString("retailerInventorySessionToken", query.retailerInventorySessionToken)
        writer.writeString("query", query.query)
    }
}
