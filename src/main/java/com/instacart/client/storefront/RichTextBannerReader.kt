/*
 * Provides a singleton function that builds a RichTextBanner from a ResponseReader by delegating
 * directly to its constructor.
 */
package com.instacart.client.storefront

import com.apollographql.apollo.api.internal.ResponseReader
import com.instacart.client.storefront.fragment.RichTextBanner

object RichTextBannerReader: (ResponseReader) -> RichTextBanner {
    override fun invoke(reader: ResponseReader): RichTextBanner {
        return RichTextBanner(reader)
    }
}
