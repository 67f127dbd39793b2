/*
 * Wraps ImageHeroBanner construction as a singleton function of a ResponseReader, usable wherever
 * a reader lambda is expected.
 */
package com.instacart.client.storefront

import com.apollographql.apollo.api.internal.ResponseReader
import com.instacart.client.storefront.fragment.ImageHeroBanner

object ImageHeroBannerReader: (ResponseReader) -> ImageHeroBanner {
    override fun invoke(reader: ResponseReader): ImageHeroBanner {
        return ImageHeroBanner(reader)
    }
}
