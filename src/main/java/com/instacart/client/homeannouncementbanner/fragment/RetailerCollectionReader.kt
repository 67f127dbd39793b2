/*
 * Builds the retailer collection navigation action from a response reader, reading a type name, a
 * custom-typed value and a third string, all of them required.
 */
package com.instacart.client.homeannouncementbanner.fragment

import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.internal.ResponseReader

object RetailerCollectionReader :
        Function1<ResponseReader, AnnouncementBannerAction.AsContentManagementNavigateToRetailerCollection> {
    override fun invoke(reader: ResponseReader): AnnouncementBannerAction.AsContentManagementNavigateToRetailerCollection {
        val fields = AnnouncementBannerAction.AsContentManagementNavigateToRetailerCollection.RESPONSE_FIELDS
        return reader.run {
            // Field 1 is cast to CustomTypeField and read as a String custom type, so the cast
            // throws if the field is declared otherwise, and a null among the three values throws
            // through !!.
            AnnouncementBannerAction.AsContentManagementNavigateToRetailerCollection(readString(fields[0])!!,
                    readCustomType<String>(fields[1] as ResponseField.CustomTypeField)!!,
                    readString(fields[2])!!)
        }
    }
}
