/*
 * Parses a ViewSection1 the same way the child-collection view section is parsed, but with the
 * ViewSection1 field lists and readers. The image is optional, and the tracking-events fragment is
 * required.
 */
package com.instacart.client.collectionhub

import com.apollographql.apollo.api.internal.ResponseReader

object ViewSection1Reader : Function1<ResponseReader, GetCollectionHubQuery.ViewSection1> {
    override fun invoke(reader: ResponseReader): GetCollectionHubQuery.ViewSection1 {
        val __typename = reader.readString(GetCollectionHubQuery.ViewSection1.RESPONSE_FIELDS[0])!!
        val hubIllustrationsImage = reader.readObject(GetCollectionHubQuery.ViewSection1.RESPONSE_FIELDS[1], ViewSection1HubIllustrationsImageReader)
        // The fragment's field comes from ViewSection1.Fragments.RESPONSE_FIELDS. A null from the
        // fragments reader throws, and a present result is wrapped in ViewSection1.Fragments.
        val fragments = reader.readFragment(GetCollectionHubQuery.ViewSection1.Fragments.RESPONSE_FIELDS[0], ViewSection1FragmentsTrackingEventsReader)!!
        return GetCollectionHubQuery.ViewSection1(__typename = __typename, hubIllustrationsImage = hubIllustrationsImage, fragments = GetCollectionHubQuery.ViewSection1.Fragments(fragments))
    }
}
