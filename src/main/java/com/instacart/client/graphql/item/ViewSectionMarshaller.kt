/*
 * Serializes a ViewSection as three string fields, __typename, ebtString and ebtAriaString, under
 * RESPONSE_FIELDS indices 0, 1 and 2. The field descriptors come from ViewSection, so these
 * indices must stay aligned with that array.
 */
package com.instacart.client.graphql.item

import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseWriter

class ViewSectionMarshaller(
	val section: ItemDetailQuery.ViewSection
) : ResponseFieldMarshaller {
	override fun marshal(writer: ResponseWriter) {
		writer.writeString(ItemDetailQuery.ViewSection.RESPONSE_FIELDS[0], section.__typename)
		writer.writeString(ItemDetailQuery.ViewSection.RESPONSE_FIELDS[1], section.ebtString)
		writer.writeString(ItemDetailQuery.ViewSection.RESPONSE_FIELDS[2], section.ebtAriaString)
	}
}
