/*
 * Reads a ViewSection2 from a response in RESPONSE_FIELDS order. It takes a required typename, a
 * required id read as a custom scalar into a String, and an optional subGroupingTitleString.
 */
package com.instacart.client.serviceoptions

import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.internal.ResponseReader

internal object ViewSection2Reader : Function1<ResponseReader, ServiceOptionsQuery.ViewSection2> {
    override fun invoke(reader: ResponseReader): ServiceOptionsQuery.ViewSection2 {
        val __typename = reader.readString(ServiceOptionsQuery.ViewSection2.RESPONSE_FIELDS[0])!!
        // readCustomType needs the field cast to CustomTypeField, and the cast throws if entry 1
        // is another field kind. A null id throws through !!.
        val id = reader.readCustomType<String>(ServiceOptionsQuery.ViewSection2.RESPONSE_FIELDS[1] as ResponseField.CustomTypeField)!!
        // subGroupingTitleString is optional and stays null when absent.
        val subGroupingTitleString = reader.readString(ServiceOptionsQuery.ViewSection2.RESPONSE_FIELDS[2])
        return ServiceOptionsQuery.ViewSection2(
            __typename = __typename,
            id = id,
            subGroupingTitleString = subGroupingTitleString
        )
    }
}
