/*
 * Reads an express charity donation from a type-name string and a nested view section that
 * ExpressCharityDonationViewSectionReader parses. Both are required, and a null in either throws
 * at its !!, which stops the parse.
 */
package com.instacart.client.orderstatus

import com.apollographql.apollo.api.internal.ResponseReader
import com.instacart.client.orderstatus.DeliveryQuery.ExpressCharityDonation

internal object ExpressCharityDonationReader : Function1<ResponseReader, ExpressCharityDonation> {
  override fun invoke(reader: ResponseReader): ExpressCharityDonation {
    reader.run { 
      
          
      return ExpressCharityDonation(reader.readString(ExpressCharityDonation.RESPONSE_FIELDS[0])!!, reader.readObject(ExpressCharityDonation.RESPONSE_FIELDS[1], ExpressCharityDonationViewSectionReader)!!)	
      
        
   	}
  }
}
