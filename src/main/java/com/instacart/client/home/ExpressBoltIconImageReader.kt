/*
 * Builds a HomeLayoutQuery.ExpressBoltIconImage from a GraphQL response by reading its typename,
 * url and two Long custom-scalar dimension fields, looked up by position in RESPONSE_FIELDS.
 */
package com.instacart.client.home

import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.internal.ResponseReader
import com.instacart.client.home.HomeLayoutQuery.ExpressBoltIconImage

internal object ExpressBoltIconImageReader :
        Function1<ResponseReader, ExpressBoltIconImage> {
    /**
     * A null typename or url fails the !! with NullPointerException. The width and height reads
     * carry no non-null assertion, and each needs its field entry to be a CustomTypeField for the
     * cast.
     */
    override fun invoke(reader: ResponseReader): ExpressBoltIconImage =
            ExpressBoltIconImage(
                    __typename = reader.readString(ExpressBoltIconImage.RESPONSE_FIELDS[0])!!,
                    url =
                            reader.readString(ExpressBoltIconImage.RESPONSE_FIELDS[1])!!,
                    width = reader.readCustomType<Long>(ExpressBoltIconImage.RESPONSE_FIELDS[3]
                            as ResponseField.CustomTypeField),
                    height = reader.readCustomType<Long>(ExpressBoltIconImage.RESPONSE_FIELDS[2]
                            as ResponseField.CustomTypeField)
            )
}
