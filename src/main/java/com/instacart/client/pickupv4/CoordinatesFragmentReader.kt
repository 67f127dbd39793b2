/*
 * Wraps the shared Coordinates fragment parser as a Function1, so LocationCoordinatesReader can
 * pass it to readFragment.
 */
package com.instacart.client.pickupv4

import com.apollographql.apollo.api.internal.ResponseReader
import com.instacart.client.graphql.core.fragment.Coordinates

internal object CoordinatesFragmentReader : Function1<ResponseReader, Coordinates> {
    override fun invoke(reader: ResponseReader): Coordinates {
        return with(reader) {
            // Coordinates.invoke parses the fragment from this same reader.
            Coordinates.invoke(this)
        }
    }
}
