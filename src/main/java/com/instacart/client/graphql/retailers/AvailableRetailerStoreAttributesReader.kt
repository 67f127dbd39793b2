/*
 * Reads the StoreAttributes fragment by passing the reader to StoreAttributes.invoke, which does
 * the field parsing.
 */
package com.instacart.client.graphql.retailers

import com.apollographql.apollo.api.internal.ResponseReader
import com.instacart.client.graphql.retailers.fragment.StoreAttributes

internal object AvailableRetailerStoreAttributesReader : Function1<ResponseReader, StoreAttributes> {
  override  fun invoke(reader: ResponseReader): StoreAttributes {
    return StoreAttributes.invoke(reader)
  }
}
