/*
 * Reads a PrimaryImage from a response, the reverse of PrimaryImageMarshaller: first the typename
 * from field 0, then the ImageModel fragment through readFragment and ImageModelReader.
 */
package com.instacart.client.categoryforward

import com.apollographql.apollo.api.internal.ResponseReader

internal object PrimaryImageReader : (ResponseReader) -> CollectionHubQuery.PrimaryImage {
    override fun invoke(reader: ResponseReader): CollectionHubQuery.PrimaryImage {
        return CollectionHubQuery.PrimaryImage(
            __typename = reader.readString(CollectionHubQuery.PrimaryImage.RESPONSE_FIELDS.get(0))!!,
            fragments = CollectionHubQuery.PrimaryImage.Fragments(
                imageModel = reader.readFragment(CollectionHubQuery.PrimaryImage.Fragments.RESPONSE_FIELDS.get(0)
                ) { fragmentReader ->
                    ImageModelReader.invoke(fragmentReader)
                }!!
            )
        )
    }
}
