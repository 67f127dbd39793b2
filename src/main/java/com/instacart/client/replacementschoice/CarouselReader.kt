/*
 * Adds no parsing of its own: the reader goes straight to Carousel.invoke, and the result comes
 * back unchanged.
 */
package com.instacart.client.replacementschoice

import com.apollographql.apollo.api.internal.ResponseReader

// Reads a Carousel object from a response.
internal object CarouselReader : Function1<ResponseReader, GoldilocksReplacementsQuery.Carousel> {
  override fun invoke(reader: ResponseReader): GoldilocksReplacementsQuery.Carousel {
    return GoldilocksReplacementsQuery.Carousel.invoke(reader)
  }
}
