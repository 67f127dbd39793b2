/*
 * Builds a HomeLayoutQuery.ExpressBackgroundIconImage from a GraphQL response by reading its
 * typename, its url and two Long custom-scalar dimension fields, each looked up by position in the
 * RESPONSE_FIELDS array.
 */
package com.instacart.client.home

import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.internal.ResponseReader
import com.instacart.client.home.HomeLayoutQuery.ExpressBackgroundIconImage

internal object ExpressBackgroundIconImageReader :
        Function1<ResponseReader, ExpressBackgroundIconImage> {
    /**
     * The typename and url are asserted with !!, so a response missing either throws
     * NullPointerException. The two dimension reads have no assertion, and the cast to
     * CustomTypeField throws ClassCastException if those array entries are another field kind.
     */
    override fun invoke(reader: ResponseReader): ExpressBackgroundIconImage =
            ExpressBackgroundIconImage(
                    __typename = reader.readString(ExpressBackgroundIconImage.RESPONSE_FIELDS[0])!!,
                    url =
                            reader.readString(ExpressBackgroundIconImage.RESPONSE_FIELDS[1])!!,
                    width = reader.readCustomType<Long>(ExpressBackgroundIconImage.RESPONSE_FIELDS[3]
                            as ResponseField.CustomTypeField),
                    height = reader.readCustomType<Long>(ExpressBackgroundIconImage.RESPONSE_FIELDS[2]
                            as ResponseField.CustomTypeField)
            )
}
