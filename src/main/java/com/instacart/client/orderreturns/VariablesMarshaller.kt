/*
 * Supplies the query's input variables to an InputFieldWriter; only one variable, "variant", is
 * written, and it is taken from the query's variant value.
 */
package com.instacart.client.orderreturns

import com.apollographql.apollo.api.internal.InputFieldMarshaller
import com.apollographql.apollo.api.internal.InputFieldWriter

import java.io.IOException

class VariablesMarshaller(private val query: GetOrderIssuesReturnDetailsLayoutQuery) : InputFieldMarshaller {
    @Throws(IOException::class) override fun marshal(writer: InputFieldWriter) {
        writer.writeString("variant", query.variant)
    }
}
