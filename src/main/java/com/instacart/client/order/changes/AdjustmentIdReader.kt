/*
 * Reads one list element through the ID custom-type adapter and returns it as a String; a list
 * reader calls it once per element.
 */
package com.instacart.client.order.changes

import com.apollographql.apollo.api.internal.ResponseReader
import com.instacart.client.graphql.core.type.CustomType

internal object AdjustmentIdReader : (ResponseReader.ListItemReader) -> String {
    override fun invoke(reader: ResponseReader.ListItemReader): String = reader.readCustomType<String>(CustomType.ID)
}
