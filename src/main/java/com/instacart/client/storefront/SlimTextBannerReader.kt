/*
 * Wraps SlimTextBanner construction as a singleton function of a ResponseReader, usable wherever a
 * reader lambda is expected.
 */
package com.instacart.client.storefront

import com.apollographql.apollo.api.internal.ResponseReader
import com.instacart.client.storefront.fragment.SlimTextBanner

object SlimTextBannerReader: (ResponseReader) -> SlimTextBanner {
    override fun invoke(reader: ResponseReader): SlimTextBanner {
        return SlimTextBanner(reader)
    }
}
