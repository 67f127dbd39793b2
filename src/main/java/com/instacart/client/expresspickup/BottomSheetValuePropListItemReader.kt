/*
 * Adapts list-item reading for value props: each list element is read as an object and parsed by
 * BottomSheetValuePropReader.
 */
package com.instacart.client.expresspickup

import com.apollographql.apollo.api.internal.ResponseReader

internal object BottomSheetValuePropListItemReader : Function1<ResponseReader.ListItemReader,
    ExpressPickupQuery.ValueProp?> {
  override fun invoke(reader: ResponseReader.ListItemReader): ExpressPickupQuery.ValueProp {
    return reader.readObject(BottomSheetValuePropReader)
  }
}
