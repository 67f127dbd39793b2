/*
 * Reads user info for an express charity donation from two string fields of
 * ExpressCharityDonationUserInfo.RESPONSE_FIELDS.
 */
package com.instacart.client.orderstatus

import com.apollographql.apollo.api.internal.ResponseReader
import com.instacart.client.orderstatus.DeliveryQuery.ExpressCharityDonationUserInfo

internal object ExpressCharityDonationUserInfoReader :
    Function1<ResponseReader, ExpressCharityDonationUserInfo> {
  override fun invoke(reader: ResponseReader): ExpressCharityDonationUserInfo {
    reader.run { 
      
          
      // The first string is required and throws at !! if null, but the second is passed through
      // unchecked, so a null there reaches the constructor as null.
      return ExpressCharityDonationUserInfo(reader.readString(ExpressCharityDonationUserInfo.RESPONSE_FIELDS[0])!!, reader.readString(ExpressCharityDonationUserInfo.RESPONSE_FIELDS[1]))	
      
        
   	}
  }
}
