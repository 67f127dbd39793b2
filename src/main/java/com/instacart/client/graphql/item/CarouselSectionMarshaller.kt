/*
 * Writes a CarouselSection back out through Apollo's ResponseWriter as a flat run of string
 * fields, the reverse of reading it from a response.
 */
package com.instacart.client.graphql.item

import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseWriter
import com.instacart.client.graphql.item.ItemDetailQuery.CarouselSection

class CarouselSectionMarshaller(private val section: ItemDetailQuery.CarouselSection) : ResponseFieldMarshaller {
    override fun marshal(writer: ResponseWriter) {
        // Each RESPONSE_FIELDS index is paired with one property, so this order must match that
        // array: index 0 is the __typename, and indices 1 to 10 are the ten section strings that
        // follow it, written in the same order.
        writer.writeString(CarouselSection.RESPONSE_FIELDS[0], section.__typename)
        writer.writeString(CarouselSection.RESPONSE_FIELDS[1], section.featuredProductDisclaimerString)
        writer.writeString(CarouselSection.RESPONSE_FIELDS[2], section.featuredProductSuggestionTitleString)
        writer.writeString(CarouselSection.RESPONSE_FIELDS[3], section.featuredProductSuggestionVariant)
        writer.writeString(CarouselSection.RESPONSE_FIELDS[4], section.alcoholSuggestionTitleString)
        writer.writeString(CarouselSection.RESPONSE_FIELDS[5], section.alcoholSuggestionVariant)
        writer.writeString(CarouselSection.RESPONSE_FIELDS[6], section.recommendationsSuggestionTitleString)
        writer.writeString(CarouselSection.RESPONSE_FIELDS[7], section.recommendationsSuggestionVariant)
        writer.writeString(CarouselSection.RESPONSE_FIELDS[8], section.replacementsSuggestionTitleString)
        writer.writeString(CarouselSection.RESPONSE_FIELDS[9], section.replacementsSuggestionVariant)
        writer.writeString(CarouselSection.RESPONSE_FIELDS[10], section.viewMoreString)
    }
}
