/*
 * Writes the query's two variables, category as its rawValue string and postal code, into the
 * request's input fields.
 */
package com.instacart.client.categorysurface

import com.apollographql.apollo.api.internal.InputFieldMarshaller
import com.apollographql.apollo.api.internal.InputFieldWriter

class VariablesMarshaller(val query: CategorySurfaceLayoutQuery) : InputFieldMarshaller {
    override fun marshal(writer: InputFieldWriter) {
        writer.writeString("category", query.category.rawValue)
        writer.writeString("postalCode", query.postalCode)
    }
}
