/*
 * Reads order feedback from a type-name string and a view section that
 * OrderFeedbackViewSectionReader parses. Both are required, and a null in either throws at its !!.
 */
package com.instacart.client.orderstatus

import com.apollographql.apollo.api.internal.ResponseReader
import com.instacart.client.orderstatus.DeliveryQuery.OrderFeedback

internal object OrderFeedbackReader : Function1<ResponseReader, OrderFeedback> {
  override fun invoke(reader: ResponseReader): OrderFeedback {
    reader.run { 
      
          
      return OrderFeedback(reader.readString(OrderFeedback.RESPONSE_FIELDS[0])!!, reader.readObject(OrderFeedback.RESPONSE_FIELDS[1], OrderFeedbackViewSectionReader)!!)	
      
        
   	}
  }
}
