/*
 * Parses one AsContentManagementDataQueriesFeaturedProductsPersonalizedCollection from a
 * ResponseReader by reading RESPONSE_FIELDS entries 0 to 4 in order: four strings and then an int,
 * which are passed to the constructor by position.
 */
package com.instacart.client.storefront.fragment

import com.apollographql.apollo.api.internal.ResponseReader

internal object AsContentManagementDataQueriesFeaturedProductsPersonalizedCollectionReader : (ResponseReader) -> StorefrontDataQuery.AsContentManagementDataQueriesFeaturedProductsPersonalizedCollection {
    override fun invoke(reader: ResponseReader): StorefrontDataQuery.AsContentManagementDataQueriesFeaturedProductsPersonalizedCollection {
        // Only entry 1 may be null, and it is passed on unchanged. A null at entry 0, 2, 3 or 4
        // throws a NullPointerException at its !!.
        return StorefrontDataQuery.AsContentManagementDataQueriesFeaturedProductsPersonalizedCollection(reader.readString(StorefrontDataQuery.AsContentManagementDataQueriesFeaturedProductsPersonalizedCollection.RESPONSE_FIELDS[0])!!, reader.readString(StorefrontDataQuery.AsContentManagementDataQueriesFeaturedProductsPersonalizedCollection.RESPONSE_FIELDS[1]), reader.readString(StorefrontDataQuery.AsContentManagementDataQueriesFeaturedProductsPersonalizedCollection.RESPONSE_FIELDS[2])!!, reader.readString(StorefrontDataQuery.AsContentManagementDataQueriesFeaturedProductsPersonalizedCollection.RESPONSE_FIELDS[3])!!, reader.readInt(StorefrontDataQuery.AsContentManagementDataQueriesFeaturedProductsPersonalizedCollection.RESPONSE_FIELDS[4])!!)
    }
}
