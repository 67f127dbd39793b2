/*
 * Parses a ViewSection from its typename, an optional hub illustrations image and the
 * tracking-events fragment, and wraps the fragment result in ViewSection.Fragments.
 */
package com.instacart.client.collectionhub

import com.apollographql.apollo.api.internal.ResponseReader

object ChildCollectionViewSectionReader : Function1<ResponseReader, GetCollectionHubQuery.ViewSection> {
    override fun invoke(reader: ResponseReader): GetCollectionHubQuery.ViewSection {
        val __typename = reader.readString(GetCollectionHubQuery.ViewSection.RESPONSE_FIELDS[0])!!
        val hubIllustrationsImage = reader.readObject(GetCollectionHubQuery.ViewSection.RESPONSE_FIELDS[1], ViewSectionHubIllustrationsImageReader)
        // The fragment's field comes from Fragments.RESPONSE_FIELDS rather than the ViewSection's
        // own list, and a null result throws.
        val fragments = reader.readFragment(GetCollectionHubQuery.ViewSection.Fragments.RESPONSE_FIELDS[0], ViewSectionFragmentsTrackingEventsReader)!!
        return GetCollectionHubQuery.ViewSection(__typename = __typename, hubIllustrationsImage = hubIllustrationsImage, fragments = GetCollectionHubQuery.ViewSection.Fragments(fragments))
    }
}
