/*
 * Writes each string of a query input list, in order, as a plain string item; null entries pass
 * through unchanged.
 */
package com.instacart.client.graphql.retailers

import com.apollographql.apollo.api.internal.InputFieldWriter
import java.io.IOException

class StringListWriter(val value: List<String?>) : InputFieldWriter.ListWriter {
    @Throws(IOException::class)
    override fun write(listItemWriter: InputFieldWriter.ListItemWriter) {
        value.forEach { item ->
            listItemWriter.writeString(item)
        }
    }
}
