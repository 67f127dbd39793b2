/*
 * Wraps the ItemCardLayout constructor as a reader function, so it can be passed wherever fragment
 * readers are expected.
 */
package com.instacart.client.storefront

import com.apollographql.apollo.api.internal.ResponseReader
import com.instacart.client.graphql.core.fragment.ItemCardLayout

object ItemCardLayoutReader : (ResponseReader) -> ItemCardLayout {

  override fun invoke(reader: ResponseReader): ItemCardLayout = ItemCardLayout(reader)
}
