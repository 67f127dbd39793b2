/*
 * Parses a ViewSection for ChildCollectionItemReader, reading a required typename and an optional
 * primary image through PrimaryImageReader.
 */
package com.instacart.client.categoryforward

import com.apollographql.apollo.api.internal.ResponseReader

internal object ViewSectionReader : Function1<ResponseReader, CollectionHubQuery.ViewSection> {
  public override fun invoke(reader: ResponseReader): CollectionHubQuery.ViewSection = with(reader) {
    val __typename = readString(CollectionHubQuery.ViewSection.RESPONSE_FIELDS[0])!!
    // When the image object is absent, primaryImage stays null.
    val primaryImage = readObject<CollectionHubQuery.PrimaryImage>(CollectionHubQuery.ViewSection.RESPONSE_FIELDS[1]) {
        PrimaryImageReader(it) }
    CollectionHubQuery.ViewSection(__typename, primaryImage)
  }
}
