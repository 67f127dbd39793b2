/*
 * Writes the variables for an Apollo request of this query; the only one written is its postal
 * code, under "postalCode".
 */
package com.instacart.client.home

import com.apollographql.apollo.api.internal.InputFieldMarshaller
import com.apollographql.apollo.api.internal.InputFieldWriter

class HomeLayoutQueryVariablesMarshaller(val query: HomeLayoutQuery) : InputFieldMarshaller {

    override fun marshal(writer: InputFieldWriter) {
        writer.writeString("postalCode", query.postalCode)
    }
}
