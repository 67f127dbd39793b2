/*
 * Parses a ChildCollection from a response reader by reading its fields in RESPONSE_FIELDS order.
 * The required view section is handed to ChildCollectionViewSectionReader, and the result is built
 * with named arguments.
 */
package com.instacart.client.collectionhub

import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.internal.ResponseReader

object ChildCollectionReader : Function1<ResponseReader, GetCollectionHubQuery.ChildCollection> {
    override fun invoke(reader: ResponseReader): GetCollectionHubQuery.ChildCollection {
        val __typename = reader.readString(GetCollectionHubQuery.ChildCollection.RESPONSE_FIELDS[0])!!
        val id = reader.readCustomType<String>(GetCollectionHubQuery.ChildCollection.RESPONSE_FIELDS[1] as ResponseField.CustomTypeField)!!
        // name and slug are read without !!, so nulls from the response pass straight into the
        // ChildCollection.
        val name = reader.readString(GetCollectionHubQuery.ChildCollection.RESPONSE_FIELDS[2])
        val slug = reader.readString(GetCollectionHubQuery.ChildCollection.RESPONSE_FIELDS[3])
        // The view section is required, and a missing object throws before the ChildCollection is
        // built.
        val viewSection = reader.readObject(GetCollectionHubQuery.ChildCollection.RESPONSE_FIELDS[4], ChildCollectionViewSectionReader)!!
        return GetCollectionHubQuery.ChildCollection(__typename = __typename, id = id, name = name, slug = slug, viewSection = viewSection)
    }
}
