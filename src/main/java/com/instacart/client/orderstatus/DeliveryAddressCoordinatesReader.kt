/*
 * Builds DeliveryAddressCoordinates by reading the type name and then the coordinates fragment,
 * which DeliveryAddressCoordinatesCoordinatesReader parses from the same reader.
 */
package com.instacart.client.orderstatus

import com.apollographql.apollo.api.internal.ResponseReader
import com.instacart.client.orderstatus.DeliveryQuery.DeliveryAddressCoordinates

internal object DeliveryAddressCoordinatesReader :
    Function1<ResponseReader, DeliveryAddressCoordinates> {
  override fun invoke(reader: ResponseReader): DeliveryAddressCoordinates {
    reader.run { 
      
          
      // Both values are required: a null type name or fragment throws NullPointerException at its
      // !!, and that aborts the whole parse.
      return DeliveryAddressCoordinates(__typename = reader.readString(DeliveryAddressCoordinates.RESPONSE_FIELDS[0])!!, fragments = DeliveryAddressCoordinates.Fragments(coordinates = reader.readFragment(DeliveryAddressCoordinates.Fragments.RESPONSE_FIELDS[0],
          DeliveryAddressCoordinatesCoordinatesReader)!!))	
      
        
   	}
  }
}
