/*
 * Builds a DeliveryQuery.Milestones from an Apollo ResponseReader as a typename plus two required
 * custom scalars read as Long.
 */
package com.instacart.client.orderstatus

import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.internal.ResponseReader

object OrderDeliveryMilestonesReader : Function1<ResponseReader, DeliveryQuery.Milestones> {
  override fun invoke(reader: ResponseReader): DeliveryQuery.Milestones {
    return reader.run {
      // Both custom fields need the CustomTypeField cast for readCustomType, and a null value at
      // either one throws.
      DeliveryQuery.Milestones(
          readString(DeliveryQuery.Milestones.RESPONSE_FIELDS.get(0))!!,
          readCustomType<kotlin.Long>(DeliveryQuery.Milestones.RESPONSE_FIELDS.get(1) as ResponseField.CustomTypeField)!!,
          readCustomType<kotlin.Long>(DeliveryQuery.Milestones.RESPONSE_FIELDS.get(2) as ResponseField.CustomTypeField)!!
      )
    }
  }
}
