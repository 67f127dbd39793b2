/*
 * Wraps Coordinates.invoke as a Function1 so that readFragment calls can take it as the parser for
 * the shared Coordinates fragment.
 */
package com.instacart.client.orderreturns

import com.apollographql.apollo.api.internal.ResponseReader
import com.instacart.client.graphql.core.fragment.Coordinates

internal object Coordinates1FragmentReader : Function1<ResponseReader, Coordinates> {
  override operator fun invoke(reader: ResponseReader): Coordinates = Coordinates.invoke(reader)
}
