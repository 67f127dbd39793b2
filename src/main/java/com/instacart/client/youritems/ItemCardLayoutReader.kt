/*
 * Wraps ItemCardLayout's companion parsing in a reader function object, so ItemsReader can pass it
 * to readFragment.
 */
package com.instacart.client.youritems

import com.apollographql.apollo.api.internal.ResponseReader
import com.instacart.client.graphql.core.fragment.ItemCardLayout

internal object ItemCardLayoutReader : (ResponseReader) -> ItemCardLayout {

  override fun invoke(reader: ResponseReader): ItemCardLayout {
    return ItemCardLayout.Companion.invoke(reader)
  }
}
