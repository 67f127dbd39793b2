/*
 * Reads a Prop65WarningSection from three required strings, __typename, header and body, at
 * RESPONSE_FIELDS indices 0 to 2. A null at any index throws through !!.
 */
package com.instacart.client.graphql.item

import com.apollographql.apollo.api.internal.ResponseReader

object Prop65WarningSectionReader : Function1<ResponseReader, ItemDetailQuery.Prop65WarningSection> {
	override fun invoke(__reader: ResponseReader): ItemDetailQuery.Prop65WarningSection {
		val __typename = __reader.readString(ItemDetailQuery.Prop65WarningSection.RESPONSE_FIELDS[0])!!
		val header = __reader.readString(ItemDetailQuery.Prop65WarningSection.RESPONSE_FIELDS[1])!!
		val body = __reader.readString(ItemDetailQuery.Prop65WarningSection.RESPONSE_FIELDS[2])!!
		// Values go in positionally, in the same index order that Prop65WarningSectionMarshaller
		// writes them back.
		return ItemDetailQuery.Prop65WarningSection(__typename, header, body)
	}
}
