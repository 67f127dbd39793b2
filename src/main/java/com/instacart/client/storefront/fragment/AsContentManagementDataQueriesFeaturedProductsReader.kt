/*
 * Parses one AsContentManagementDataQueriesFeaturedProducts from a ResponseReader, reading
 * RESPONSE_FIELDS entries 0 and 1 as strings.
 */
package com.instacart.client.storefront.fragment

import com.apollographql.apollo.api.internal.ResponseReader

internal object AsContentManagementDataQueriesFeaturedProductsReader : (ResponseReader) -> StorefrontDataQuery.AsContentManagementDataQueriesFeaturedProducts {
    override fun invoke(reader: ResponseReader): StorefrontDataQuery.AsContentManagementDataQueriesFeaturedProducts {
        // Both strings are required, so if either is null the !! throws and no object is built.
        return StorefrontDataQuery.AsContentManagementDataQueriesFeaturedProducts(reader.readString(StorefrontDataQuery.AsContentManagementDataQueriesFeaturedProducts.RESPONSE_FIELDS[0])!!, reader.readString(StorefrontDataQuery.AsContentManagementDataQueriesFeaturedProducts.RESPONSE_FIELDS[1])!!)
    }
}
