/*
 * Parses one AsContentManagementDataQueriesYourItemsCategory from a ResponseReader: a required
 * string, a required custom-typed value read as String, and an optional string, taken from
 * RESPONSE_FIELDS entries 0 to 2.
 */
package com.instacart.client.storefront.fragment

import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.internal.ResponseReader

internal object AsContentManagementDataQueriesYourItemsCategoryReader : (ResponseReader) -> StorefrontDataQuery.AsContentManagementDataQueriesYourItemsCategory {
    override fun invoke(reader: ResponseReader): StorefrontDataQuery.AsContentManagementDataQueriesYourItemsCategory {
        // Entry 1 is cast to ResponseField.CustomTypeField, and the cast throws if it is any other
        // kind of field. Only entry 2 may be null.
        return StorefrontDataQuery.AsContentManagementDataQueriesYourItemsCategory(reader.readString(StorefrontDataQuery.AsContentManagementDataQueriesYourItemsCategory.RESPONSE_FIELDS[0])!!, reader.readCustomType<String>(StorefrontDataQuery.AsContentManagementDataQueriesYourItemsCategory.RESPONSE_FIELDS[1] as ResponseField.CustomTypeField)!!, reader.readString(StorefrontDataQuery.AsContentManagementDataQueriesYourItemsCategory.RESPONSE_FIELDS[2]))
    }
}
