/*
 * Parses a delivery order from 24 response fields. Each is read by index from
 * OrderDelivery.RESPONSE_FIELDS and passed positionally to the OrderDelivery constructor, so the
 * argument order has to follow the index order. Nested objects and the order item list go to their
 * own readers, which run on the same ResponseReader.
 */
package com.instacart.client.orderstatus

import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.internal.ResponseReader
import com.instacart.client.orderstatus.DeliveryQuery.OrderDelivery

internal object OrderDeliveryReader : Function1<ResponseReader, OrderDelivery> {
  override fun invoke(reader: ResponseReader): OrderDelivery {
    reader.run { 
      
          
      // Indices 1 to 5 are custom scalars read as String after a cast to CustomTypeField, and the
      // cast throws ClassCastException if the entry is another kind. Fields marked !! are required
      // and throw on null, while indices 3, 8, 10, 12, 14, 15, 19, 21 and 22 stay nullable. The
      // item list itself is required, and the map turns its nullable elements into non-null ones.
      return OrderDelivery(reader.readString(OrderDelivery.RESPONSE_FIELDS[0])!!, reader.readCustomType<String>(OrderDelivery.RESPONSE_FIELDS[1] as ResponseField.CustomTypeField)!!, reader.readCustomType<String>(OrderDelivery.RESPONSE_FIELDS[2] as ResponseField.CustomTypeField)!!, reader.readCustomType<String>(OrderDelivery.RESPONSE_FIELDS[3] as ResponseField.CustomTypeField), reader.readCustomType<String>(OrderDelivery.RESPONSE_FIELDS[4] as ResponseField.CustomTypeField)!!, reader.readCustomType<String>(OrderDelivery.RESPONSE_FIELDS[5] as ResponseField.CustomTypeField)!!, reader.readBoolean(OrderDelivery.RESPONSE_FIELDS[6])!!, reader.readString(OrderDelivery.RESPONSE_FIELDS[7])!!, reader.readString(OrderDelivery.RESPONSE_FIELDS[8]), reader.readObject(OrderDelivery.RESPONSE_FIELDS[9], OrderDeliveryRetailerReader)!!, reader.readObject(OrderDelivery.RESPONSE_FIELDS[10],
          OrderDeliveryClosestRetailerAddressReader), reader.readString(OrderDelivery.RESPONSE_FIELDS[11])!!, reader.readString(OrderDelivery.RESPONSE_FIELDS[12]),
          reader.readObject(OrderDelivery.RESPONSE_FIELDS[13], OrderDeliveryDeliveryAddressReader)!!, reader.readObject(OrderDelivery.RESPONSE_FIELDS[14],
          OrderDeliveryCurrentLocationReader), reader.readObject(OrderDelivery.RESPONSE_FIELDS[15], OrderDeliveryMilestonesReader), reader.readList(OrderDelivery.RESPONSE_FIELDS[16], OrderDeliveryOrderItemsReader)!!.map {
          // every order item is required
          it!!
      }, reader.readObject(OrderDelivery.RESPONSE_FIELDS[17], OrderDeliveryAmountsReader)!!, reader.readBoolean(OrderDelivery.RESPONSE_FIELDS[18])!!, reader.readString(OrderDelivery.RESPONSE_FIELDS[19]), reader.readObject(OrderDelivery.RESPONSE_FIELDS[20], OrderDeliveryActionsReader)!!,
          reader.readObject(OrderDelivery.RESPONSE_FIELDS[21],
          OrderDeliveryUnreadShopperMessagesSummaryReader), reader.readObject(OrderDelivery.RESPONSE_FIELDS[22], OrderDeliveryShopperDetailsReader), reader.readObject(OrderDelivery.RESPONSE_FIELDS[23], OrderDeliveryViewSectionReader)!!)	
      
        
   	}
  }
}
