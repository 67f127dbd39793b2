/*
 * Provides a singleton function that builds a HeroBanner from a ResponseReader by delegating
 * directly to its constructor.
 */
package com.instacart.client.storefront

import com.apollographql.apollo.api.internal.ResponseReader
import com.instacart.client.storefront.fragment.HeroBanner

object HeroBannerReader: (ResponseReader) -> HeroBanner {
    override fun invoke(reader: ResponseReader): HeroBanner {
        return HeroBanner(reader)
    }
}
