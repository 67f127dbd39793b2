/*
 * Writes a Prop65WarningSection out through an Apollo ResponseWriter, the reverse of
 * Prop65WarningSectionReader. It emits __typename, headerString and bodyString under
 * RESPONSE_FIELDS indices 0, 1 and 2, the same indices the reader takes them from.
 */
package com.instacart.client.graphql.item

import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseWriter

class Prop65WarningSectionMarshaller(
	val section: ItemDetailQuery.Prop65WarningSection
) : ResponseFieldMarshaller {
	override fun marshal(writer: ResponseWriter) {
		writer.writeString(ItemDetailQuery.Prop65WarningSection.RESPONSE_FIELDS[0], section.__typename)
		writer.writeString(ItemDetailQuery.Prop65WarningSection.RESPONSE_FIELDS[1], section.headerString)
		writer.writeString(ItemDetailQuery.Prop65WarningSection.RESPONSE_FIELDS[2], section.bodyString)
	}
}
