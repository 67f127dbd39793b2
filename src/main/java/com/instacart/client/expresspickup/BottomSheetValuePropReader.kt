/*
 * Parses one ValueProp from the response by reading its __typename and its labelString; both are
 * required, and a missing one throws NullPointerException through !!.
 */
package com.instacart.client.expresspickup

import com.apollographql.apollo.api.internal.ResponseReader

internal object BottomSheetValuePropReader : Function1<ResponseReader, ExpressPickupQuery.ValueProp> {
  override fun invoke(reader: ResponseReader): ExpressPickupQuery.ValueProp {
    return ExpressPickupQuery.ValueProp(
        __typename = reader.readString(ExpressPickupQuery.ValueProp.RESPONSE_FIELDS[0])!!,
        labelString = reader.readString(ExpressPickupQuery.ValueProp.RESPONSE_FIELDS[1])!!
    )
  }
}
