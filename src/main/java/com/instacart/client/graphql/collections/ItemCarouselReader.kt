/*
 * Reads an ItemCarousel from an Apollo ResponseReader, taking __typename from RESPONSE_FIELDS
 * index 0 and the view URL string from index 1.
 */
package com.instacart.client.graphql.collections

import com.apollographql.apollo.api.internal.ResponseReader
import com.instacart.client.graphql.collections.CollectionsLayoutQuery.ItemCarousel

internal object ItemCarouselReader : Function1<ResponseReader, ItemCarousel> {
    override fun invoke(reader: ResponseReader): ItemCarousel = reader.run {
        val __typename = readString(ItemCarousel.RESPONSE_FIELDS[0])!!
        // The URL string is required too, so a null from the reader throws at the !!.
        val itemCarouselViewUrlString = readString(ItemCarousel.RESPONSE_FIELDS[1])!!
        ItemCarousel(__typename, itemCarouselViewUrlString)
    }
}
