/*
 * Reads one shopped list element as an ID custom scalar returned as String; the result may be
 * null.
 */
package com.instacart.client.orderstatus.items

import com.apollographql.apollo.api.internal.ResponseReader
import com.instacart.client.graphql.core.type.CustomType

object ShoppedIdReader : (ResponseReader.ListItemReader) -> String? {
    override fun invoke(reader: ResponseReader.ListItemReader): String? {
        return reader.readCustomType<String>(CustomType.ID)
    }
}
