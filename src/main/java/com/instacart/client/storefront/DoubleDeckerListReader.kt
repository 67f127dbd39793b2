/*
 * Wraps DoubleDeckerList construction as a singleton function of a ResponseReader, usable wherever
 * a reader lambda is expected.
 */
package com.instacart.client.storefront

import com.apollographql.apollo.api.internal.ResponseReader
import com.instacart.client.storefront.fragment.DoubleDeckerList

object DoubleDeckerListReader: (ResponseReader) -> DoubleDeckerList {
    override fun invoke(reader: ResponseReader): DoubleDeckerList {
        return DoubleDeckerList(reader)
    }
}
