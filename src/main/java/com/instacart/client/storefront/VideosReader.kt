/*
 * Exposes Videos construction as a singleton function object taking a ResponseReader and returning
 * the parsed fragment.
 */
package com.instacart.client.storefront

import com.apollographql.apollo.api.internal.ResponseReader
import com.instacart.client.storefront.fragment.Videos

object VideosReader: (ResponseReader) -> Videos {
    override fun invoke(reader: ResponseReader): Videos {
        return Videos(reader)
    }
}
