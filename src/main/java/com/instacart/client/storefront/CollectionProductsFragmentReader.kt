/*
 * Wraps the CollectionProducts fragment constructor as a function, so fragment reads can pass
 * their ResponseReader straight to it.
 */
package com.instacart.client.storefront

import com.apollographql.apollo.api.internal.ResponseReader
import com.instacart.client.storefront.fragment.CollectionProducts

internal object CollectionProductsFragmentReader : Function1<ResponseReader, CollectionProducts> {
  override fun invoke(reader: ResponseReader): CollectionProducts = CollectionProducts(reader)
}
