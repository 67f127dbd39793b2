/*
 * Reads a collection from a response reader, walking RESPONSE_FIELDS slots 0 to 6 in the same
 * order CollectionMarshaller writes them. Typename, id and view section are required, and the
 * other fields may come back null.
 */
package com.instacart.client.collectionhub

import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.internal.ResponseReader

object CollectionReader : (ResponseReader) -> CollectionProductsQuery.Collection {
    override fun invoke(reader: ResponseReader): CollectionProductsQuery.Collection {
        with(CollectionProductsQuery.Collection.Companion) {
            val rEQUIRED_0 = RESPONSE_FIELDS[0]
            val typename = reader.readString(rEQUIRED_0)!!
            // The cast matches the marshaller's, because the id is a custom scalar read as a
            // String.
            val rEQUIRED_1 = RESPONSE_FIELDS[1] as ResponseField.CustomTypeField
            val id = reader.readCustomType<String>(rEQUIRED_1)!!
            val rEQUIRED_2 = RESPONSE_FIELDS[2]
            // legacyPath, name, slug and childrenCount carry no !!, so a missing value is stored
            // as null instead of failing the read.
            val legacyPath = reader.readString(rEQUIRED_2)
            val rEQUIRED_3 = RESPONSE_FIELDS[3]
            val name = reader.readString(rEQUIRED_3)
            val rEQUIRED_4 = RESPONSE_FIELDS[4]
            val slug = reader.readString(rEQUIRED_4)
            val rEQUIRED_5 = RESPONSE_FIELDS[5]
            val childrenCount = reader.readInt(rEQUIRED_5)
            val rEQUIRED_6 = RESPONSE_FIELDS[6]
            // The view section is decoded by ViewSectionReader and must be present.
            val viewSection = reader.readObject<CollectionProductsQuery.ViewSection>(rEQUIRED_6, ViewSectionReader)!!
            return CollectionProductsQuery.Collection(
                    __typename = typename,
                    id = id,
                    legacyPath = legacyPath,
                    name = name,
                    slug = slug,
                    childrenCount = childrenCount,
                    viewSection = viewSection
            )
        }
    }
}
