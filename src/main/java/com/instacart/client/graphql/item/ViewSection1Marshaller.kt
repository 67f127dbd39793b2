/*
 * Serializes a ViewSection1 into six fields at RESPONSE_FIELDS indices 0 to 5: __typename, two
 * nullable nested sections, two lists and weightsAndMeasureVariant. Each nested value is written
 * by its own marshaller class, so changes to a section's fields belong in that class.
 */
package com.instacart.client.graphql.item

import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseWriter

class ViewSection1Marshaller(
	val section: ItemDetailQuery.ViewSection1
) : ResponseFieldMarshaller {
	override fun marshal(writer: ResponseWriter) {
		writer.writeString(ItemDetailQuery.ViewSection1.RESPONSE_FIELDS[0], section.__typename)
		// When a section is null, let returns null, so writeObject receives null instead of a
		// marshaller.
		writer.writeObject(ItemDetailQuery.ViewSection1.RESPONSE_FIELDS[1], section.carouselSection?.let { CarouselSectionMarshaller(it) })
		writer.writeObject(ItemDetailQuery.ViewSection1.RESPONSE_FIELDS[2], section.prop65WarningSection?.let { Prop65WarningSectionMarshaller(it) })
		// The lambda does nothing for a null list and otherwise writes one object per element in
		// list order. An empty list writes no elements.
		writer.writeList(ItemDetailQuery.ViewSection1.RESPONSE_FIELDS[3], section.detailSections) { list: List<ItemDetailQuery.DetailSection>?, listItemWriter: ResponseWriter.ListItemWriter ->
			if (list != null) {
				for (item in list) {
					listItemWriter.writeObject(DetailSectionMarshaller(item))
				}
			}
		}
		// Same pattern as detailSections, with DetailImageMarshaller writing each element.
		writer.writeList(ItemDetailQuery.ViewSection1.RESPONSE_FIELDS[4], section.detailImages) { list: List<ItemDetailQuery.DetailImage>?, listItemWriter: ResponseWriter.ListItemWriter ->
			if (list != null) {
				for (item in list) {
					listItemWriter.writeObject(DetailImageMarshaller(item))
				}
			}
		}
		writer.writeString(ItemDetailQuery.ViewSection1.RESPONSE_FIELDS[5], section.weightsAndMeasureVariant)
	}
}
