/*
 * Builds a CarouselSection from an Apollo response reader by reading eleven required string
 * fields, RESPONSE_FIELDS indices 0 through 10. Each read is forced with !!, so if any field is
 * null or absent a NullPointerException is thrown and no partial object is returned. Because it is
 * an object implementing Function1, it can be passed directly wherever a reader function is
 * expected.
 */
package com.instacart.client.graphql.item

import com.apollographql.apollo.api.internal.ResponseReader

object CarouselSectionReader : Function1<ResponseReader, ItemDetailQuery.CarouselSection> {
	override fun invoke(__reader: ResponseReader): ItemDetailQuery.CarouselSection {
		val __typename = __reader.readString(ItemDetailQuery.CarouselSection.RESPONSE_FIELDS[0])!!
		val comingSoon = __reader.readString(ItemDetailQuery.CarouselSection.RESPONSE_FIELDS[1])!!
		val comingSoonAria = __reader.readString(ItemDetailQuery.CarouselSection.RESPONSE_FIELDS[2])!!
		val unavailable = __reader.readString(ItemDetailQuery.CarouselSection.RESPONSE_FIELDS[3])!!
		val unavailableAlcohol = __reader.readString(ItemDetailQuery.CarouselSection.RESPONSE_FIELDS[4])!!
		val close = __reader.readString(ItemDetailQuery.CarouselSection.RESPONSE_FIELDS[5])!!
		val previousImage = __reader.readString(ItemDetailQuery.CarouselSection.RESPONSE_FIELDS[6])!!
		val nextImage = __reader.readString(ItemDetailQuery.CarouselSection.RESPONSE_FIELDS[7])!!
		val image = __reader.readString(ItemDetailQuery.CarouselSection.RESPONSE_FIELDS[8])!!
		val modal = __reader.readString(ItemDetailQuery.CarouselSection.RESPONSE_FIELDS[9])!!
		val tab = __reader.readString(ItemDetailQuery.CarouselSection.RESPONSE_FIELDS[10])!!
		// Arguments are positional, so their order must match the constructor's parameters.
		// Swapping two of these strings would still compile but would put values in the wrong
		// fields.
		return ItemDetailQuery.CarouselSection(__typename, comingSoon, comingSoonAria, unavailable, unavailableAlcohol, close, previousImage, nextImage, image, modal, tab)
	}
}
