/*
 * Parses one AsContentManagementDataQueriesProductCategories from a ResponseReader out of
 * RESPONSE_FIELDS entries 0 to 3: a string, a custom type read as String, an optional int and a
 * list of ints.
 */
package com.instacart.client.storefront.fragment

import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.internal.ResponseReader

internal object AsContentManagementDataQueriesProductCategoriesReader : (ResponseReader) -> StorefrontDataQuery.AsContentManagementDataQueriesProductCategories {
    override fun invoke(reader: ResponseReader): StorefrontDataQuery.AsContentManagementDataQueriesProductCategories {
        // Entry 1 must be a ResponseField.CustomTypeField or the cast throws. Entry 2 may be null,
        // but a null list or any null element, such as [3, null], throws at !!.
        return StorefrontDataQuery.AsContentManagementDataQueriesProductCategories(reader.readString(StorefrontDataQuery.AsContentManagementDataQueriesProductCategories.RESPONSE_FIELDS[0])!!, reader.readCustomType<String>(StorefrontDataQuery.AsContentManagementDataQueriesProductCategories.RESPONSE_FIELDS[1] as ResponseField.CustomTypeField)!!, reader.readInt(StorefrontDataQuery.AsContentManagementDataQueriesProductCategories.RESPONSE_FIELDS[2]), reader.readList(StorefrontDataQuery.AsContentManagementDataQueriesProductCategories.RESPONSE_FIELDS[3]) { it.readInt() }!!.map { it!! })
    }
}
