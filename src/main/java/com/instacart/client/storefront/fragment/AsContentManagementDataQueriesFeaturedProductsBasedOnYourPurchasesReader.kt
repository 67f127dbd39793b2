/*
 * Parses one AsContentManagementDataQueriesFeaturedProductsBasedOnYourPurchases from a
 * ResponseReader, passing RESPONSE_FIELDS entries 0 and 1 to the constructor as its two string
 * arguments, in that order.
 */
package com.instacart.client.storefront.fragment

import com.apollographql.apollo.api.internal.ResponseReader

internal object AsContentManagementDataQueriesFeaturedProductsBasedOnYourPurchasesReader : (ResponseReader) -> StorefrontDataQuery.AsContentManagementDataQueriesFeaturedProductsBasedOnYourPurchases {
    override fun invoke(reader: ResponseReader): StorefrontDataQuery.AsContentManagementDataQueriesFeaturedProductsBasedOnYourPurchases {
        // Both fields are required, so a null from either readString throws a NullPointerException
        // at the !! before the object is built.
        return StorefrontDataQuery.AsContentManagementDataQueriesFeaturedProductsBasedOnYourPurchases(reader.readString(StorefrontDataQuery.AsContentManagementDataQueriesFeaturedProductsBasedOnYourPurchases.RESPONSE_FIELDS[0])!!, reader.readString(StorefrontDataQuery.AsContentManagementDataQueriesFeaturedProductsBasedOnYourPurchases.RESPONSE_FIELDS[1])!!)
    }
}
