/*
 * Exposes GridList construction as a singleton function object taking a ResponseReader and
 * returning the parsed fragment.
 */
package com.instacart.client.storefront

import com.apollographql.apollo.api.internal.ResponseReader
import com.instacart.client.storefront.fragment.GridList

object GridListReader: (ResponseReader) -> GridList {
    override fun invoke(reader: ResponseReader): GridList {
        return GridList(reader)
    }
}
