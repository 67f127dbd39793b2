/*
 * Reads a view layout from a required string and a required nested object that OrderStatusReader
 * parses. A null in either throws at its !!, which ends the parse.
 */
package com.instacart.client.orderstatus

import com.apollographql.apollo.api.internal.ResponseReader
import com.instacart.client.orderstatus.DeliveryQuery.ViewLayout

internal object ViewLayoutReader : Function1<ResponseReader, ViewLayout> {
  override fun invoke(reader: ResponseReader): ViewLayout {
    reader.run { 
      
          
      return ViewLayout(reader.readString(ViewLayout.RESPONSE_FIELDS[0])!!, reader.readObject(ViewLayout.RESPONSE_FIELDS[1], OrderStatusReader)!!)	
      
        
   	}
  }
}
