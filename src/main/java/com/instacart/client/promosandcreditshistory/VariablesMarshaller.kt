/*
 * Writes the query's variables. first is always written, while after is written only when defined,
 * so an undefined cursor leaves that key out altogether.
 */
package com.instacart.client.promosandcreditshistory

import com.apollographql.apollo.api.internal.InputFieldMarshaller
import com.apollographql.apollo.api.internal.InputFieldWriter

internal class VariablesMarshaller(private val query: DigitalWalletTransactionsQuery) : InputFieldMarshaller {
    override fun marshal(writer: InputFieldWriter) {
        writer.writeInt("first", query.first)
        if (query.after.defined) {
            writer.writeString("after", query.after.value)
        }
    }
}
