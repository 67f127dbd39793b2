/*
 * Reads a view section from three string fields and passes them positionally to ViewSection, in
 * index order 0 to 2.
 */
package com.instacart.client.orderstatus

import com.apollographql.apollo.api.internal.ResponseReader
import com.instacart.client.orderstatus.DeliveryQuery.ViewSection

internal object DeliveryAddressViewSectionReader :
    Function1<ResponseReader, ViewSection> {
  override fun invoke(reader: ResponseReader): ViewSection {
    reader.run { 
      
          
      // All three strings are required, so a null in any one of them throws at its !!.
      return ViewSection(reader.readString(ViewSection.RESPONSE_FIELDS[0])!!, reader.readString(ViewSection.RESPONSE_FIELDS[1])!!, reader.readString(ViewSection.RESPONSE_FIELDS[2])!!)	
      
        
   	}
  }
}
