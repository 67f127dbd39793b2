/*
 * Adapts the Coordinates fragment parser to a plain function value so readFragment can take it as
 * its reader argument.
 */
package com.instacart.client.orderstatus

import com.apollographql.apollo.api.internal.ResponseReader
import com.instacart.client.graphql.core.fragment.Coordinates

/** Reads the Coordinates fragment. */
internal object CoordinatesFragmentReader : Function1<ResponseReader, Coordinates> {
    override fun invoke(responseReader: ResponseReader): Coordinates = with(responseReader) {
        Coordinates.invoke(responseReader)
    }
}
