/*
 * Reads one list item as the ID custom type and returns it as a String.
 */
package com.instacart.client.homeannouncementbanner.fragment

import com.apollographql.apollo.api.internal.ResponseReader
import com.instacart.client.graphql.core.type.CustomType

object RetailerIdReader : Function1<ResponseReader.ListItemReader, String> {
    override fun invoke(reader: ResponseReader.ListItemReader): String {
        // The as String cast throws when the decoded value is null or is not a String.
        return reader.readCustomType(CustomType.ID) as String
    }
}
