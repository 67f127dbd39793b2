/*
 * Writes each string of a query input list, in order, as a CustomType.ID scalar item; null entries
 * are passed to the item writer unchanged.
 */
package com.instacart.client.graphql.retailers

import com.apollographql.apollo.api.internal.InputFieldWriter
import com.instacart.client.graphql.core.type.CustomType
import java.io.IOException

class IdListWriter(val value: List<String?>) : InputFieldWriter.ListWriter {
    @Throws(IOException::class)
    override fun write(listItemWriter: InputFieldWriter.ListItemWriter) {
        value.forEach { item ->
            listItemWriter.writeCustom(CustomType.ID, item)
        }
    }
}
