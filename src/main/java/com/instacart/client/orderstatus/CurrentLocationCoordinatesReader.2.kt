/*
 * Reads a Coordinates fragment by passing the reader straight to Coordinates.invoke, so no field
 * of its own is read here.
 */
package com.instacart.client.orderstatus

import com.apollographql.apollo.api.internal.ResponseReader
import com.instacart.client.graphql.core.fragment.Coordinates

internal object CurrentLocationCoordinatesReader :
    Function1<ResponseReader, Coordinates> {
  override fun invoke(reader: ResponseReader): Coordinates {
    reader.run { 
      
          
      return Coordinates.invoke(reader)
      
        
   	}
  }
}
