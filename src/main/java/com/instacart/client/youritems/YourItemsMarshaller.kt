/*
 * Writes a YourItems value back into response form, one field per RESPONSE_FIELDS index from 0 to
 * 8, in index order. Each nested object is wrapped in its own marshaller, and a null nested object
 * is passed as null instead of a marshaller.
 */
package com.instacart.client.youritems

import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseWriter
import com.instacart.client.youritems.YourItemsLayoutQuery.YourItems

class YourItemsMarshaller(private val items: YourItems) : ResponseFieldMarshaller {
  override fun marshal(writer: ResponseWriter) {
    writer.writeString(YourItems.RESPONSE_FIELDS[0], items.__typename)
    writer.writeObject(YourItems.RESPONSE_FIELDS[1], items.header?.let { HeaderMarshaller(it) })
    writer.writeObject(YourItems.RESPONSE_FIELDS[2], items.alternateBrands?.let { AlternateBrandsMarshaller(it) })
    writer.writeObject(YourItems.RESPONSE_FIELDS[3], items.itemCard?.let { ItemCardMarshaller(it) })
    writer.writeObject(YourItems.RESPONSE_FIELDS[4], items.sort?.let { SortMarshaller(it) })
    // Fields 5 and 6 are cast to CustomTypeField because writeCustom takes that type, and the cast
    // throws ClassCastException if the field at that index is declared as another kind.
    writer.writeCustom(YourItems.RESPONSE_FIELDS[5] as ResponseField.CustomTypeField, items.pageViewId)
    writer.writeCustom(YourItems.RESPONSE_FIELDS[6] as ResponseField.CustomTypeField, items.trackingProperties)
    writer.writeObject(YourItems.RESPONSE_FIELDS[7], items.tracking?.let { TrackingMarshaller(it) })
    writer.writeObject(YourItems.RESPONSE_FIELDS[8], items.outOfStockAlternates?.let { OutOfStockAlternatesMarshaller(it) })
  }
}
