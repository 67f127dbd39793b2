/*
 * Parses one AsContentManagementDataQueriesFeaturedProductsCollection from a ResponseReader as two
 * strings read from RESPONSE_FIELDS entries 0 and 1.
 */
package com.instacart.client.storefront.fragment

import com.apollographql.apollo.api.internal.ResponseReader

internal object AsContentManagementDataQueriesFeaturedProductsCollectionReader : (ResponseReader) -> StorefrontDataQuery.AsContentManagementDataQueriesFeaturedProductsCollection {
    override fun invoke(reader: ResponseReader): StorefrontDataQuery.AsContentManagementDataQueriesFeaturedProductsCollection {
        // The arguments follow the RESPONSE_FIELDS order, and a null in either field throws at its
        // !!.
        return StorefrontDataQuery.AsContentManagementDataQueriesFeaturedProductsCollection(reader.readString(StorefrontDataQuery.AsContentManagementDataQueriesFeaturedProductsCollection.RESPONSE_FIELDS[0])!!, reader.readString(StorefrontDataQuery.AsContentManagementDataQueriesFeaturedProductsCollection.RESPONSE_FIELDS[1])!!)
    }
}
