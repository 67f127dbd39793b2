/*
 * Reads a Collection from a response, with a required typename, id, child collection list and view
 * section, and optional banner fields.
 */
package com.instacart.client.collectionhub

import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.internal.ResponseReader
import com.instacart.client.collectionhub.GetCollectionHubQuery.Collection

object CollectionReader : Function1<ResponseReader, GetCollectionHubQuery.Collection> {
  override fun invoke(reader: ResponseReader): GetCollectionHubQuery.Collection {
    val __typename = reader.readString(Collection.RESPONSE_FIELDS[0])!!
    // The id is a custom scalar read as a String, and a missing value throws through the non-null
    // assertion.
    val id = reader.readCustomType<String>(Collection.RESPONSE_FIELDS[1] as ResponseField.CustomTypeField)!!
    val bannerId = reader.readString(Collection.RESPONSE_FIELDS[2])
    val bannerPlacementId = reader.readString(Collection.RESPONSE_FIELDS[3])
    // Each child collection element is asserted non-null, so a single null entry fails the whole
    // read.
    val childCollections = reader.readList(Collection.RESPONSE_FIELDS[4], ChildCollectionsReader)!!.map { it!! }
    val viewSection = reader.readObject(Collection.RESPONSE_FIELDS[5]) { reader -> ViewSection1Reader.invoke(reader) }!!
    return GetCollectionHubQuery.Collection(__typename, id, bannerId, bannerPlacementId,
        childCollections, viewSection)
  }
}
