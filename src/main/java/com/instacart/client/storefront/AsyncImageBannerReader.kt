/*
 * Wraps the AsyncImageBanner constructor as a reader function, so it can be passed wherever
 * fragment readers are expected.
 */
package com.instacart.client.storefront

import com.apollographql.apollo.api.internal.ResponseReader
import com.instacart.client.storefront.fragment.AsyncImageBanner

object AsyncImageBannerReader : (ResponseReader) -> AsyncImageBanner {

  override fun invoke(reader: ResponseReader): AsyncImageBanner = AsyncImageBanner(reader)
}
