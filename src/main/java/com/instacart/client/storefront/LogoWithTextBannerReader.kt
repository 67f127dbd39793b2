/*
 * Turns the LogoWithTextBanner constructor into a singleton function object, so it can be passed
 * as a ResponseReader lambda.
 */
package com.instacart.client.storefront

import com.apollographql.apollo.api.internal.ResponseReader
import com.instacart.client.storefront.fragment.LogoWithTextBanner

object LogoWithTextBannerReader: (ResponseReader) -> LogoWithTextBanner {
    override fun invoke(reader: ResponseReader): LogoWithTextBanner {
        return LogoWithTextBanner(reader)
    }
}
