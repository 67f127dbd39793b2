/*
 * Turns the HeaderBanner constructor into a singleton function object, so it can be passed as a
 * ResponseReader lambda.
 */
package com.instacart.client.storefront

import com.apollographql.apollo.api.internal.ResponseReader
import com.instacart.client.storefront.fragment.HeaderBanner

object HeaderBannerReader: (ResponseReader) -> HeaderBanner {
    override fun invoke(reader: ResponseReader): HeaderBanner {
        return HeaderBanner(reader)
    }
}
