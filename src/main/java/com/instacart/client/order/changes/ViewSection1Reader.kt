/*
 * Builds a ViewSection1 from the first two RESPONSE_FIELDS strings, in constructor order; a null
 * for either makes the !! throw NullPointerException.
 */
package com.instacart.client.order.changes

import com.apollographql.apollo.api.internal.ResponseReader
import com.instacart.client.order.changes.OrderChangesQuery.ViewSection1

internal object ViewSection1Reader : Function1<ResponseReader, ViewSection1> {
    override fun invoke(reader: ResponseReader): ViewSection1 = ViewSection1(
        reader.readString(ViewSection1.RESPONSE_FIELDS[0])!!,
        reader.readString(ViewSection1.RESPONSE_FIELDS[1])!!
    )
}
