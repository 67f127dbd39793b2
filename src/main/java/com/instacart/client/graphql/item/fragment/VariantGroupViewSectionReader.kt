/*
 * Builds an ItemData.ViewSection2 from a response, reading fields 0 to 2 in the same order that
 * ViewSection2Marshaller writes them.
 */
package com.instacart.client.graphql.item.fragment

import com.apollographql.apollo.api.internal.ResponseReader

object VariantGroupViewSectionReader : Function1<ResponseReader, ItemData.ViewSection2> {
    override fun invoke(responseReader: ResponseReader): ItemData.ViewSection2 {
        // A null __typename throws at the !!, while the tracking event and the options summary
        // string may stay null.
        return ItemData.ViewSection2(
            responseReader.readString(ItemData.ViewSection2.RESPONSE_FIELDS[0])!!,
            responseReader.readObject(ItemData.ViewSection2.RESPONSE_FIELDS[1], ViewSection2ViewTrackingEventReader),
            responseReader.readString(ItemData.ViewSection2.RESPONSE_FIELDS[2])
        )
    }
}
