/*
 * Serializes a Carousel through an Apollo ResponseWriter as three strings: its type name, the
 * shopper choice text and the tooltip text, at RESPONSE_FIELDS indices 0, 1 and 2.
 */
package com.instacart.client.replacementschoice

import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseWriter

class CarouselMarshaller(
    private val carousel: GoldilocksReplacementsQuery.Carousel,
) : ResponseFieldMarshaller {
    override fun marshal(writer: ResponseWriter) {
        writer.writeString(GoldilocksReplacementsQuery.Carousel.RESPONSE_FIELDS[0], carousel.__typename)
        writer.writeString(GoldilocksReplacementsQuery.Carousel.RESPONSE_FIELDS[1], carousel.shopperChoiceString)
        writer.writeString(GoldilocksReplacementsQuery.Carousel.RESPONSE_FIELDS[2], carousel.tooltipString)
    }
}
